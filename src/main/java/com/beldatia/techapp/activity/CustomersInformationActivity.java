/*
 * Shows the customer profile fields passed in as intent extras and lets the user replace the
 * avatar. Tapping the head icon opens a sheet offering the gallery or the camera, and each choice
 * returns through onActivityResult. Both routes lead to ClipPictureActivity under request code 3.
 * Its cropped file is decoded, re-encoded to a fixed file by saveHeadImage, and sent by
 * uploadAvatar as a multipart PUT carrying the access token. Request codes: 1 camera, 2 gallery, 3
 * crop.
 */
package com.beldatia.techapp.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.beldatia.techapp.R;
import com.beldatia.techapp.apps.ApiKeys;
import com.beldatia.techapp.apps.ImageOptions;
import com.beldatia.techapp.http.ApiClient;
import com.beldatia.techapp.util.PrefsHelper;
import com.beldatia.techapp.view.ActionSheetDialog;
import com.beldatia.techapp.view.XCRoundRectImageView;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class CustomersInformationActivity extends BaseActivity implements View.OnClickListener{
	private TextView nameText;
	private TextView idCardText;
	private TextView phoneText;
	private TextView emailText;
	private TextView addressText;
	private ImageView backButton;
	XCRoundRectImageView headIconView;
	private Intent infoIntent;
	private String nickName;
	private String idCardNum;
	private String mobileNum;
	private String avatarUrl;
	private String accessToken;
	private String email;
	private String address;
	/**
	 * Fixed directory. saveHeadImage always writes 01.jpg here, replacing the previous file.
	 */
	static String avatarDir = "/sdcard/myHead/";
	private SharedPreferences prefs;
	private final int photoRequestCode = 1;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_customersinformation);
		// Preferences file "photo". pickFromGallery and takePhoto set its "photopwd" flag to true
		// before leaving this screen.
		prefs = getSharedPreferences("photo", MODE_PRIVATE);
		// An empty string when no token is stored. It is sent as a query parameter of the upload.
		accessToken = PrefsHelper.getConfigString(getBaseContext(),
				ApiKeys.accessTokenKey, "");
		infoIntent = getIntent();
		avatarUrl = infoIntent.getStringExtra("avatar");
		nickName = infoIntent.getStringExtra("nickName");
		idCardNum = infoIntent.getStringExtra("idCardNum");
		mobileNum = infoIntent.getStringExtra("mobileNum");
		email = infoIntent.getStringExtra("email");
		address = infoIntent.getStringExtra("address");
		backButton = (ImageView) findViewById(R.id.iv_back);
		headIconView = (XCRoundRectImageView) findViewById(R.id.iv_head_icon);
		nameText = (TextView) findViewById(R.id.tv_name);
		idCardText = (TextView) findViewById(R.id.tv_idcard);
		phoneText = (TextView) findViewById(R.id.tv_phone);
		emailText = (TextView) findViewById(R.id.tv_email);
		addressText = (TextView) findViewById(R.id.tv_address);
		backButton.setOnClickListener(this);
		headIconView.setOnClickListener(this);
		// Each field shows "--" when its extra is absent, empty, or the literal string "null".
		if(TextUtils.isEmpty(idCardNum) || idCardNum.equals("null"))
			idCardText.setText("--");
		else idCardText.setText(idCardNum);
		if(TextUtils.isEmpty(email) || email.equals("null"))
			emailText.setText("--");
		else emailText.setText(email);
		if(TextUtils.isEmpty(address) || address.equals("null"))
			addressText.setText("--");
		else addressText.setText(address);
		if(TextUtils.isEmpty(mobileNum) || mobileNum.equals("null"))
			phoneText.setText("--");
		else phoneText.setText(mobileNum);
		if(TextUtils.isEmpty(nickName) || nickName.equals("null"))
			nameText.setText("--");
		else nameText.setText(nickName);
		// A non-empty avatar value is a relative path appended to the service base URL. Otherwise
		// a placeholder drawable is shown.
		if(TextUtils.isEmpty(avatarUrl) || avatarUrl.equals("null"))
			headIconView.setImageResource(R.drawable.iv_myinvestment);
		else ImageLoader.getInstance().displayImage("https://service.example/apiV1/" + avatarUrl, headIconView,
				ImageOptions.myInvestmentOptions);
	}

	/**
	 * Builds a cancelable action sheet with two items. Each item's listener is given this
	 * activity.
	 */
	public void showPickDialog() {
		new ActionSheetDialog(this)
				.init()
				.setCancelable(true)
				.setCanceledOnTouchOutside(true)
				.addSheetItem(
						"打开图库",
						ActionSheetDialog.SheetItemColor.Black,
						new PickPhotoSheetListener(this))
				.addSheetItem(
						"相机",
						ActionSheetDialog.SheetItemColor.Black,
						new TakePhotoSheetListener(this)).show();

	}

	

	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

                    // Gallery result. A URI with an authority is resolved to a file path through
                    // the MediaStore DATA column. A URI without one has its own path used as is.
                    // Either path goes to the cropper under request code 3.
                    if (requestCode == 2){
                            if (resultCode == RESULT_OK) {                                                      
                            	if (data != null) {	
                    				
                    				Uri uri = data.getData();
                    				if (!TextUtils.isEmpty(uri.getAuthority())) {
                    					
                    					Cursor cursor = getContentResolver().query(uri, new String[] { MediaStore.Images.Media.DATA },null, null, null);
                    					
                    					// A null cursor shows a toast and stops the flow.
                    					if (null == cursor) {					
                    						Toast.makeText(getApplicationContext(), "图片没找到", Toast.LENGTH_SHORT).show();						
                    						return;					
                    					}				
                    					
                    					// Only the first row of the query is read.
                    					cursor.moveToFirst();					
                    					String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));				
                    					cursor.close();				
                    					Intent intent = new Intent(CustomersInformationActivity.this, ClipPictureActivity.class);
                    					intent.putExtra("path", path);				
                    					startActivityForResult(intent, 3);
                    				} else {				
                    					Intent intent = new Intent(CustomersInformationActivity.this, ClipPictureActivity.class);				
                    					intent.putExtra("path", uri.getPath());				
                    					startActivityForResult(intent, 3);
                    				}					
                    			}      
                            }
                    }else if(requestCode==3){
                         if (resultCode == RESULT_OK) {
                                	 if (null != data) {
											// Crop result. The returned file is decoded at full
											// size, re-saved under avatarDir, and uploaded.
											String path = data	.getStringExtra("path");
											Bitmap bit=BitmapFactory.decodeFile(path);
											
										    File f = saveHeadImage(bit);
											uploadAvatar(f);
						
								  	}    
                         }
                    }
                    // Camera result, checked separately from the chain above. Request code 1
                    // matches neither 2 nor 3, so only this branch runs for it. The camera wrote
                    // to the cache file named in takePhoto, and that same path goes to the
                    // cropper.
                    if (requestCode == photoRequestCode && resultCode == RESULT_OK) {						
                    	startClip(getExternalCacheDir() + "/clip.png");			
            		}
                            
 
 }
	
            private void startClip(String path) {					
            	Intent intent = new Intent(CustomersInformationActivity.this, ClipPictureActivity.class);		
            	intent.putExtra("path", path);				
            	startActivityForResult(intent, 3);	
            }
		 
            
	final void pickFromGallery() {

          // commit() writes the flag synchronously before the picker is started.
          prefs.edit().putBoolean("photopwd", true).commit();

          Intent intent = new Intent();
          intent.setAction(Intent.ACTION_PICK);
          intent.setType("image/*");
          startActivityForResult(intent, 2);
    }


	final void takePhoto() {

          prefs.edit().putBoolean("photopwd", true).commit();

          Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
          // With EXTRA_OUTPUT the camera writes the full image to this file instead of returning
          // it in the result intent, which is why the camera branch ignores data.
          intent.putExtra(MediaStore.EXTRA_OUTPUT,Uri.fromFile(new File(getExternalCacheDir(), "clip.png")));					

          startActivityForResult(intent, photoRequestCode);
    }
	
	/**
	 * Sends one form part named "upload" with no file name, typed image/jpeg, as a PUT with the
	 * token as a query parameter. If the certificate asset cannot be opened, the error is logged
	 * and the client is used as built. enqueue runs the call on OkHttp's dispatcher, and
	 * AvatarUploadCallback receives the outcome.
	 */
	private void uploadAvatar(File f) {

          MediaType mediaType = MediaType.parse("image/jpeg");
          OkHttpClient client = new OkHttpClient();
          MultipartBuilder mBuilder = new MultipartBuilder().type(MultipartBuilder.FORM);            
          mBuilder.addFormDataPart("upload", null,RequestBody.create(mediaType, f));
          RequestBody requestBody = mBuilder.build();
          try {
			ApiClient.setCertificate(client, getAssets().open("-.qiandaojr.cer"));

		} catch (IOException e) {
			e.printStackTrace();
		}  
          Request request = new Request.Builder().url("https://service.example/apiV1/accounts/avatars?accessToken=" + accessToken).put(requestBody).build();
          client.newCall(request).enqueue(new AvatarUploadCallback(CustomersInformationActivity.this));

    }
	/**
	 * Creates the directory and file when they are missing and writes JPEG at quality 100. An
	 * IOException is logged and the same File is still returned.
	 */
	public File saveHeadImage(Bitmap bitmap) {
		File f = new File(avatarDir + "01.jpg");
		try {
			if (!f.exists()) {
				f.getParentFile().mkdirs();
				f.createNewFile();
			}
			BufferedOutputStream out = new BufferedOutputStream(
					new FileOutputStream(f));
			bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 100,
					out);
			out.flush();
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return f;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			break;

		case R.id.iv_head_icon:
				showPickDialog();
			break;

		default:
			break;
		}

	}
}
