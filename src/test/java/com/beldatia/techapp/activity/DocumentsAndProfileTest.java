/*
 * Robolectric tests for the documents list, the product presentation list, the customer profile
 * page and the avatar crop-and-upload flow, all run against the server Harness starts once per
 * class. open builds each activity directly with its extras, and network results are awaited by
 * polling with waitUntil. Downloads are checked through the chooser intent the activity starts and
 * the PDF file it points to. The avatar tests drive the gallery pick and the crop through queued
 * results, then check the stored avatar path and the uploaded bytes. Callbacks are also called
 * directly with empty JSON or a timeout to cover those cases.
 */
package com.beldatia.techapp.activity;

import static com.beldatia.techapp.support.Harness.pull;
import static com.beldatia.techapp.support.Harness.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;

import com.beldatia.techapp.R;
import com.beldatia.techapp.apps.ApiKeys;
import com.beldatia.techapp.support.Harness;
import com.beldatia.techapp.view.ClipView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class DocumentsAndProfileTest {

    /**
     * Runs once before any test in the class.
     */
    @BeforeClass
    public static void startServer() {
        Harness.startServer();
    }

    private static <T extends Activity> T open(Class<T> type, Intent extras) {
        // putExtras copies every extra of the given intent onto one aimed at the activity class.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtras(extras);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return Harness.text(activity.findViewById(id));
    }

    /** The file a chooser started by the activity would open. */
    private static File openedPdf(Activity activity) {
        // Expects the next started activity to be a chooser that wraps a view intent in
        // EXTRA_INTENT; that intent's data path names the local file.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/pdf", view.getType());
        return new File(view.getData().getPath());
    }

    @Test
    public void documentsPageAndARowIsDownloadedOnceThenOpened() throws Exception {
        // With external storage emulated, the download is written under the external storage
        // directory checked below.
        ShadowEnvironment.setIsExternalStorageEmulated(true);
        final InformationShowActivity activity = open(InformationShowActivity.class, new Intent().putExtra("productId", "11"));
        // The first page holds 10 rows; pulling up loads 2 more, for 12.
        waitUntil(() -> activity.infoList.size() == 10);
        assertEquals("稳健成长一号2023年第4季度报告", activity.infoList.get(0).docTitle);
        pull(activity.pullToRefreshList, false);
        waitUntil(() -> activity.infoList.size() == 12 && !activity.pullToRefreshList.isRefreshing());

        // Position 1 downloads the document whose title matches the first entry of infoList.
        activity.pullToRefreshList.getRefreshableView().performItemClick(null, 1, 1);
        waitUntil(() -> "下载成功".equals(ShadowToast.getTextOfLatestToast()));
        File pdf = openedPdf(activity);
        assertEquals(new File(Environment.getExternalStorageDirectory(), "Download/稳健成长一号2023年第4季度报告.pdf"), pdf);
        assertTrue(new String(Files.readAllBytes(pdf.toPath())).startsWith("%PDF"));

        // The file is overwritten and clicked again to show that an existing file is opened as it
        // is, with no new download.
        Files.write(pdf.toPath(), "kept".getBytes());
        activity.pullToRefreshList.getRefreshableView().performItemClick(null, 1, 1);
        // Waits for the chooser, not a toast, because this click does not download.
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(pdf, openedPdf(activity));
        assertEquals("kept", new String(Files.readAllBytes(pdf.toPath())));
    }

    @Test
    public void productPresentationListsPagesAndDownloadsDocuments() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        final ProductPresentationActivity activity = open(ProductPresentationActivity.class, new Intent().putExtra("productId", "11"));
        waitUntil(() -> activity.docList.size() == 10);
        pull(activity.listView, false);
        waitUntil(() -> activity.docList.size() == 12 && !activity.listView.isRefreshing());
        // After the second page the last toast is the no-more-data text, and the adapter holds all
        // 12 loaded rows.
        assertEquals("没有数据了", ShadowToast.getTextOfLatestToast());
        assertEquals(12, activity.adapter.getCount());

        activity.listView.getRefreshableView().performItemClick(null, 12, 12);
        waitUntil(() -> "下载成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("稳健成长一号2021年第1季度报告.pdf", openedPdf(activity).getName());

        // Empty JSON given to both callbacks leaves the 12 rows in place.
        new ProductMoreCallback(activity).onResponse("{}");
        new ProductListCallback(activity).onResponse("{}");
        assertEquals(12, activity.adapter.getCount());
        // Refreshing is set first, so the assertion shows that the timeout's onError ends it.
        activity.listView.setRefreshing();
        new ProductMoreCallback(activity).onError(null, new SocketTimeoutException());
        assertFalse(activity.listView.isRefreshing());
    }

    @Test
    public void profileShowsItsExtrasWithDashesForEmptyOnes() {
        // idCardNum is the literal string null and email is empty; both are shown as dashes.
        CustomersInformationActivity activity = open(CustomersInformationActivity.class, new Intent()
                .putExtra("nickName", "zhangwei").putExtra("mobileNum", "13800138000")
                .putExtra("idCardNum", "null").putExtra("email", "").putExtra("address", "北京市朝阳区建国路1号"));

        assertEquals("zhangwei", text(activity, R.id.tv_name));
        assertEquals("13800138000", text(activity, R.id.tv_phone));
        assertEquals("--", text(activity, R.id.tv_idcard));
        assertEquals("--", text(activity, R.id.tv_email));
        assertEquals("北京市朝阳区建国路1号", text(activity, R.id.tv_address));
    }

    private static File pictureFile() throws Exception {
        // A 300 by 400 picture in one colour, saved as a PNG in the cache dir to serve as the
        // gallery result.
        Bitmap picture = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        new Canvas(picture).drawColor(Color.rgb(200, 120, 40));
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "gallery.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Taps the avatar, picks the gallery, returns the picture, and saves the crop. */
    private static void pickAndCrop(CustomersInformationActivity profile) throws Exception {
        profile.findViewById(R.id.iv_head_icon).performClick();
        // The options are found by their place in the view tree: the first child of the sheet's
        // first child is the gallery entry, so a change to the sheet's layout breaks this lookup.
        ViewGroup sheet = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        View gallery = ((ViewGroup) sheet.getChildAt(0)).getChildAt(0);
        assertEquals("打开图库", Harness.text(gallery));
        gallery.performClick();
        Intent pick = shadowOf(profile).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Returns the picture's file URI as the pick result; the profile then starts the crop
        // activity for a result.
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pictureFile())));

        Intent clip = shadowOf(profile).getNextStartedActivityForResult().intent;
        // The crop activity is built from the intent the profile started, so it gets the same
        // extras.
        final ClipPictureActivity crop = Robolectric.buildActivity(ClipPictureActivity.class, clip).setup().get();
        waitUntil(() -> crop.clipView != null && crop.clipView.getClipWidth() > 0);
        // The picture's bounds, mapped through imageMatrix, must contain the crop box, so the
        // whole crop lies on the picture.
        RectF picture = new RectF(0, 0, crop.bitmap.getWidth(), crop.bitmap.getHeight());
        crop.imageMatrix.mapRect(picture);
        ClipView box = crop.clipView;
        assertTrue(picture.contains(box.getClipLeftMargin(), box.getClipTopMargin(),
                box.getClipLeftMargin() + box.getClipWidth(), box.getClipTopMargin() + box.getClipHeight()));
        crop.findViewById(R.id.save).performClick();
        // save finishes the crop screen with a result whose path extra names a non-empty file, and
        // that result is handed back to the profile.
        assertTrue(crop.isFinishing());
        Intent cropped = shadowOf(crop).getResultIntent();
        assertTrue(new File(cropped.getStringExtra("path")).length() > 0);
        shadowOf(profile).receiveResult(clip, Activity.RESULT_OK, cropped);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void galleryPictureIsCroppedAndUploadedAsTheNewAvatar() throws Exception {
        // Signs in first so the upload is made for an account; the avatar extra is the literal
        // string null.
        Harness.signIn("13900139000", "lina2024");
        CustomersInformationActivity profile = open(CustomersInformationActivity.class, new Intent().putExtra("avatar", "null"));

        pickAndCrop(profile);

        waitUntil(() -> "上传成功！".equals(ShadowToast.getTextOfLatestToast()));
        // The stored avatar path is relative; fetching it from the API base must return the same
        // bytes as 01.jpg in avatarDir.
        String avatar = com.beldatia.techapp.util.PrefsHelper.getPersonalString(profile, "avatar", "");
        assertTrue(avatar.startsWith("files/avatars/"));
        byte[] sent = Files.readAllBytes(new File(CustomersInformationActivity.avatarDir + "01.jpg").toPath());
        try (InputStream stored = new URL("https://api.example/apiV1/" + avatar).openStream()) {
            assertArrayEquals(sent, stored.readAllBytes());
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void cropThatCannotBeWrittenStillCloses() throws Exception {
        // The crop screen is built with only a path extra, without the profile.
        Intent clip = new Intent(RuntimeEnvironment.getApplication(), ClipPictureActivity.class).putExtra("path", pictureFile().getPath());
        final ClipPictureActivity crop = Robolectric.buildActivity(ClipPictureActivity.class, clip).setup().get();
        waitUntil(() -> crop.clipView != null && crop.clipView.getClipWidth() > 0);
        // A directory in place of clip.png makes writing the crop fail; save must still finish the
        // screen, and the directory is removed afterwards.
        File output = new File(crop.getExternalCacheDir(), "clip.png");
        output.delete();
        assertTrue(output.mkdirs());
        crop.findViewById(R.id.save).performClick();
        assertTrue(crop.isFinishing());
        assertTrue(output.delete());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void uploadRefusedByTheServerShowsItsMessage() throws Exception {
        // An access token the server refuses, so the upload ends with the sign-in prompt toast.
        com.beldatia.techapp.util.PrefsHelper.putConfigString(RuntimeEnvironment.getApplication(), ApiKeys.accessTokenKey, "expired");
        CustomersInformationActivity profile = open(CustomersInformationActivity.class, new Intent());

        pickAndCrop(profile);

        waitUntil(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
    }
}
