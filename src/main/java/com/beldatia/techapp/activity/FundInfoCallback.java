/*
 * Fills the fund header of QingSongFundActivity from a JSON reply. The gpName and website strings
 * go into two text views, and the logo URL is loaded into an image view through Universal Image
 * Loader with ImageOptions.defaultLogoOptions. Both onError and onResponse dismiss the loading
 * dialog first.
 */
package com.beldatia.techapp.activity;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.squareup.okhttp.Request;
import com.beldatia.techapp.R;
import com.beldatia.techapp.apps.ImageOptions;
import com.beldatia.techapp.util.LoadingDialogHelper;
import com.beldatia.techapp.util.NumberUtils;
import com.beldatia.techapp.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

class FundInfoCallback extends com.beldatia.techapp.http.callback.StringCallback
{

    final QingSongFundActivity activity;

    FundInfoCallback(QingSongFundActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void onError(Request request, Exception exception)
    {
        ToastUtils.show(activity.getString(R.string.net_error_tips));
        LoadingDialogHelper.dismissLoading();
    }

    @Override
    public void onResponse(String s)
    {
        LoadingDialogHelper.dismissLoading();
        try
        {
            JSONObject jsonobject = new JSONObject(s);
            // The local s is reused: it holds the body, then gpName, then website.
            s = jsonobject.optString("gpName");
            String website = jsonobject.optString("website");
            String logoUrl = jsonobject.optString("logo");
            // A null or empty value becomes an empty string, so the text view is always given
            // text.
            if(NumberUtils.isNullOrEmpty(s))
                s = "";
            activity.gpName.setText(s);
            s = website;
            if(NumberUtils.isNullOrEmpty(website))
                s = "";
            activity.website.setText(s);
            // The logo URL gets no empty check; the image loader is handed whatever optString
            // returned.
            ImageLoader.getInstance().displayImage(logoUrl, activity.logo, ImageOptions.defaultLogoOptions);
        }
        catch(JSONException jsonexception)
        {
            jsonexception.printStackTrace();
        }
    }
}
