/*
 * Builds the my-investment screen from one inflated layout and fills it through requests whose
 * responses go to callback objects that each receive this fragment. Every request URL except the
 * docs request carries the access token read from config preferences. initView loads the product
 * categories. Each time the fragment becomes visible, it re-reads the token and requests both the
 * account base info and the categories again. Container clicks open other activities, passing the
 * current lists, productId and profile fields as extras, while the quarter container opens a
 * picker over investmentCategoryEntities.
 */
package com.beldatia.techapp.fragment;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.beldatia.techapp.R;
import com.beldatia.techapp.http.ApiClient;
import com.beldatia.techapp.activity.CastGPActivity;
import com.beldatia.techapp.activity.CustomersInformationActivity;
import com.beldatia.techapp.activity.InformationShowActivity;
import com.beldatia.techapp.activity.NewWebViewActivity;
import com.beldatia.techapp.activity.ParticipateActivity;
import com.beldatia.techapp.adapter.ParticipateSummaryAdapter;
import com.beldatia.techapp.adapter.ProductGpPreviewAdapter;
import com.beldatia.techapp.apps.ImageOptions;
import com.beldatia.techapp.bean.InvestmentCategoryEntity;
import com.beldatia.techapp.bean.ProductInformation;
import com.beldatia.techapp.util.CommonUtils;
import com.beldatia.techapp.util.LoadingDialogHelper;
import com.beldatia.techapp.util.PrefsHelper;
import com.beldatia.techapp.view.DialogManager;
import com.beldatia.techapp.view.XCRoundRectImageView;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class MyInvestmentFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Profile values forwarded as extras when ll_information is clicked; they are package-visible
     * and start null.
     */
    String avatar, nickName, idCardNum, mobileNum, email, address;
    private LinearLayout frag_myinvestment;
    LinearLayout ll_quarter;
    TextView tv_quarter;
    /**
     * Id of the current product, empty until assigned; ParticipateActivity and
     * InformationShowActivity receive this value, so a click before it is set sends an empty id.
     */
    String productId = "";
    String investmentAmount = "";
    ProductGpPreviewAdapter castGPAdapter;
    ParticipateSummaryAdapter participateAdapter;
    private LinearLayout ll_more1, ll_more2;
    ListView gpListView, projectListView;
    private Intent intent;
    XCRoundRectImageView iv_icon;
    LinearLayout ll_seeinfo;
    private LinearLayout ll_ad;
    TextView motherFundProgressText, childFundProgressText, investmentAmountText, paperGainsText;
    ProgressBar motherFundProgressBar, childFundProgressBar;
    private TextView tv_qs;
    TextView tv_name;

    /**
     * Both lists go to activities as Serializable extras; the casts in onClick hold because they
     * are ArrayLists, so any replacement list must be serializable too.
     */
    List<ProductInformation.GpListBean> gplists = new ArrayList<>();
    List<ProductInformation.MyProjectListBean> myProjectLists = new ArrayList<>();
    RelativeLayout empty_layout;
    LinearLayout found_of_founds_gp_title;
    LinearLayout found_of_founds_project_title;
    LinearLayout frag_myinvest_list_content;
    private String TAG = "MyInvestmentFragment";
    /**
     * Categories offered by the quarter picker; loadProducts empties this list before each
     * request, and showQuarterPicker does nothing while it is empty.
     */
    ArrayList<InvestmentCategoryEntity> investmentCategoryEntities = new ArrayList<>();
    int currentSpinnerIndex = -1;
    private String accessToken;
    /**
     * Created in initView, so it is null until initView has run.
     */
    private DecimalFormat df;
    private String adImgUrl2;
    String adTargetUrl2;
    private ImageView iv_ad;
    private RelativeLayout ll_information;

    @Override
    public View initView() {
        // Empty string when no token is stored; it is concatenated into the request URLs
        // unchanged.
        accessToken = PrefsHelper.getConfigString(getActivity(), "accessToken", "");
        // inflateViews must run first: it inflates the layout and binds every view, including iv_ad,
        // that the rest of this method touches.
        inflateViews();
        // Two-decimal pattern without grouping, so 3.5 formats as "3.50" and 1234 as "1234.00".
        df = new DecimalFormat("#0.00");
        loadProducts("https://api.investapp.example/appApiV1/gps/getCustomer/product?accessToken=" + accessToken);
        adImgUrl2 = PrefsHelper.getPersonalString(getActivity(), "adImgUrl2", "");
        adTargetUrl2 = PrefsHelper.getPersonalString(getActivity(), "adTargetUrl2", "");
        // The ad image is requested only when a URL was saved; iv_ad still gets its click listener
        // either way.
        if (!TextUtils.isEmpty(adImgUrl2)) {
            ImageLoader.getInstance().displayImage(adImgUrl2, iv_ad, ImageOptions.plainOptions);
        }
        iv_ad.setOnClickListener(new AdClickListener(this));
        // The view built by inflateViews is the one returned, so initView must not be called before
        // inflateViews has set frag_myinvestment.
        return frag_myinvestment;
    }

    /**
     * Requests the account base info; UserInfoCallback receives this fragment so the response can
     * be written back to it. Unlike the other loaders, no loading dialog is shown here.
     */
    private void loadBaseInfo(String url) {
        ApiClient.get().url(url)
                .build()
                .execute(new UserInfoCallback(this));
    }

    private void loadProducts(String url) {
        // Cleared before the request, so while the request is pending showQuarterPicker finds the
        // list empty and opens nothing.
        investmentCategoryEntities.clear();
        LoadingDialogHelper.showLoading(getActivity());
        ApiClient.get().url(url)
                .build()
                .execute(new InvestmentCategoryCallback(this));
    }


    /**
     * Sends the product request with the token and then the docs request without it; only the
     * first shows the loading dialog.
     */
    final void loadProductDetail(String productId) {
        loadProductData("https://api.investapp.example/appApiV1/gps/product/" + productId + "?accessToken=" + accessToken);
        loadProductDocs(productId);
    }

    private void loadProductData(String url) {
        LoadingDialogHelper.showLoading(getActivity());
        ApiClient.get().url(url)
                .build()
                .execute(new ProductInfoCallback(this));
    }



    /**
     * Must run before any other view access: it creates frag_myinvestment and binds every view
     * field, registering this fragment as click handler for five containers.
     */
    private void inflateViews() {
        // Inflated with a null parent, so the root gets no layout params from a container.
        frag_myinvestment = (LinearLayout) View.inflate(getActivity(), R.layout.frag_myinvestment, null);
        found_of_founds_gp_title = (LinearLayout) frag_myinvestment.findViewById(R.id.found_of_founds_gp_title);
        found_of_founds_project_title = (LinearLayout) frag_myinvestment.findViewById(R.id.found_of_founds_project_title);
        empty_layout = (RelativeLayout) frag_myinvestment.findViewById(R.id.empty_layout);
        frag_myinvest_list_content = (LinearLayout) frag_myinvestment.findViewById(R.id.frag_myinvest_list_content);
        ll_ad = (LinearLayout) frag_myinvestment.findViewById(R.id.ll_ad);
        ll_information = (RelativeLayout) frag_myinvestment.findViewById(R.id.ll_information);
        ll_seeinfo = (LinearLayout) frag_myinvestment.findViewById(R.id.ll_seeinfo);
        iv_icon = (XCRoundRectImageView) frag_myinvestment.findViewById(R.id.iv_icon);
        ll_quarter = (LinearLayout) frag_myinvestment.findViewById(R.id.ll_quarter);
        ll_quarter.setOnClickListener(this);
        tv_quarter = (TextView) frag_myinvestment.findViewById(R.id.tv_quarter);
        gpListView = (ListView) frag_myinvestment.findViewById(R.id.lv_1);
        projectListView = (ListView) frag_myinvestment.findViewById(R.id.lv_2);
        ll_more1 = (LinearLayout) frag_myinvestment.findViewById(R.id.ll_more1);
        ll_more2 = (LinearLayout) frag_myinvestment.findViewById(R.id.ll_more2);
        tv_qs = (TextView) frag_myinvestment.findViewById(R.id.tv_qs);
        // The ids tv1 to tv6 map in order to the two progress labels, the two progress bars, the
        // invested amount and the paper gains.
        motherFundProgressText = (TextView) frag_myinvestment.findViewById(R.id.tv1);
        childFundProgressText = (TextView) frag_myinvestment.findViewById(R.id.tv2);
        motherFundProgressBar = (ProgressBar) frag_myinvestment.findViewById(R.id.tv3);
        childFundProgressBar = (ProgressBar) frag_myinvestment.findViewById(R.id.tv4);
        investmentAmountText = (TextView) frag_myinvestment.findViewById(R.id.tv5);
        paperGainsText = (TextView) frag_myinvestment.findViewById(R.id.tv6);
        tv_name = (TextView) frag_myinvestment.findViewById(R.id.tv_name);
        iv_ad = (ImageView) frag_myinvestment.findViewById(R.id.iv_ad);
        ll_more1.setOnClickListener(this);
        ll_more2.setOnClickListener(this);
        ll_ad.setOnClickListener(this);
        ll_seeinfo.setOnClickListener(this);
        ll_information.setOnClickListener(this);
        // Item clicks are handled by separate listener objects that hold this fragment rather than
        // by onClick.
        projectListView.setOnItemClickListener(new MyProjectClickListener(this));
        gpListView.setOnItemClickListener(new GpClickListener(this));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs on every switch to visible, so the token is re-read and both requests are sent
        // again each time.
        if (isVisibleToUser) {
            accessToken = PrefsHelper.getConfigString(getActivity(), "accessToken", "");
            loadBaseInfo("https://api.investapp.example/appApiV1/accounts/baseInfo?accessToken=" + accessToken);
            loadProducts("https://api.investapp.example/appApiV1/gps/getCustomer/product?accessToken=" + accessToken);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        // A fresh Intent per click keeps extras from an earlier click out of the next activity.
        intent = new Intent();
        switch (v.getId()) {
            case R.id.ll_quarter:
                showQuarterPicker(investmentCategoryEntities);

                break;

            case R.id.ll_more1:
                intent.setClass(getActivity(), CastGPActivity.class);
                intent.putExtra("gplists", (Serializable) gplists);
                startActivity(intent);
                break;
            case R.id.ll_more2:
                intent.setClass(getActivity(), ParticipateActivity.class);
                intent.putExtra("myProjectLists", (Serializable) myProjectLists);
                // Sends whatever productId holds at click time, which is an empty string before a
                // product has been assigned.
                intent.putExtra("productId", productId);
                startActivity(intent);
                break;
            case R.id.ll_seeinfo:
                intent.setClass(getActivity(), InformationShowActivity.class);
                intent.putExtra("productId", productId);
                startActivity(intent);
                break;
            case R.id.ll_information:
                intent.setClass(getActivity(), CustomersInformationActivity.class);
                intent.putExtra("avatar", avatar);
                intent.putExtra("nickName", nickName);
                intent.putExtra("idCardNum", idCardNum);
                intent.putExtra("mobileNum", mobileNum);
                intent.putExtra("email", email);
                intent.putExtra("address", address);
                startActivity(intent);
                break;
            case R.id.ll_ad:

                intent.setClass(getActivity(), NewWebViewActivity.class);
                // Opens a fixed page in the web view; the saved adTargetUrl2 is not used for this
                // container.
                intent.putExtra("url", "http://www.partnerfund.example/index.html");
                startActivity(intent);
                break;
        }
    }




    private void showQuarterPicker(ArrayList<InvestmentCategoryEntity> investmentCategoryEntities) {
        // Only a non-empty list reaches the picker; ll_quarter is passed as the picker's anchor,
        // and PickerSelectListener gets the same list to resolve the chosen entry.
        if (investmentCategoryEntities != null && investmentCategoryEntities.size() == 0) {
            // nothing to pick from
        } else {
            DialogManager.getInstance().showPicker(getActivity(), investmentCategoryEntities, ll_quarter,
                    new PickerSelectListener(this, investmentCategoryEntities));
        }


    }



    /**
     * 初始化listview的adapter
     */
    final void initAdapters() {
        // Resets the screen to its empty state: both lists get new empty adapters, and each list's
        // height is measured again right after its adapter changes.
        castGPAdapter = new ProductGpPreviewAdapter(getActivity(), new ArrayList<>());
        gpListView.setAdapter(castGPAdapter);
        CommonUtils.measureListViewHeight(gpListView, getActivity());
        participateAdapter = new ParticipateSummaryAdapter(getActivity(), new ArrayList<>());
        projectListView.setAdapter(participateAdapter);
        CommonUtils.measureListViewHeight(projectListView, getActivity());
        // Progress labels and bars go back to zero, and the amount and gains fall back to
        // R.string.empty.
        motherFundProgressText.setText("母基金投资进度0%");
        childFundProgressText.setText("子基金投资进度0%");
        motherFundProgressBar.setProgress(0);
        childFundProgressBar.setProgress(0);
        investmentAmountText.setText(getString(R.string.empty));
        paperGainsText.setText(getString(R.string.empty));
        // The empty layout, the list content and ll_seeinfo are all hidden until later data shows
        // them.
        empty_layout.setVisibility(View.GONE);
        frag_myinvest_list_content.setVisibility(View.GONE);
        ll_seeinfo.setVisibility(View.GONE);
    }

    /**
     * Asks for the first page of product docs, with offset 0 and at most 10 entries, filtered by
     * docType 2.
     */
    private void loadProductDocs(final String productId) {
        ApiClient.get()
                .url("https://api.investapp.example/appApiV1/gps/product/doc?" + "docType=2" +
                        "&productId=" + productId +
                        "&limit=" + "10" + "&offset=" + 0)
                .build()
                .execute(new ProductDocsCallback(this));
    }

}
