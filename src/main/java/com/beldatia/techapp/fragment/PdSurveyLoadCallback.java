/*
 * Parses the survey reply for a product into a ProjectDetailsBean. It stores likes, managers and a
 * seven-entry company info list on PdSurveyFragment and sets the intro text. It then posts
 * PdSurveyUpdateTask, which binds the three lists. The loading dialog closes on every reply.
 */
package com.beldatia.techapp.fragment;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.squareup.okhttp.Request;
import com.beldatia.techapp.R;
import com.beldatia.techapp.http.callback.StringCallback;
import com.beldatia.techapp.bean.ProjectDetailsBean;
import com.beldatia.techapp.util.CommonUtils;
import com.beldatia.techapp.util.LoadingDialogHelper;

import java.util.ArrayList;

class PdSurveyLoadCallback extends StringCallback {
    final PdSurveyFragment fragment;

    PdSurveyLoadCallback(PdSurveyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(Request request, Exception e) {
        LoadingDialogHelper.dismissLoading();
    }

    @Override
    public void onResponse(String response) {
        LoadingDialogHelper.dismissLoading();
        // There is no try block, so any exception thrown while parsing leaves this method before
        // any field is set.
        ProjectDetailsBean projectDetails = JSON.parseObject(response, ProjectDetailsBean.class);
        // likes and managers are stored as the bean returns them and are later read by the
        // fragment's inner adapters.
        fragment.likes = projectDetails.getLikes();

        String intro = projectDetails.getIntro();
        String companyName = projectDetails.getCompanyName();
        String companyType = projectDetails.getCompanyType();
        String companyDate = projectDetails.getCompanyDate();
        String companyCapital = projectDetails.getCompanyCapital();
        String companyTel = projectDetails.getCompanyTel();
        String companySite = projectDetails.getCompanySite();
        String companyLegal = projectDetails.getCompanyLegal();

        fragment.managers = projectDetails.getManagers();

        // Slots 0 to 6 hold name, type, date, capital, legal person, phone and site in that fixed
        // order. Because each add goes to the next free index on a fresh list, it works like a
        // plain append.
        fragment.companyInfo = new ArrayList<String>();
        fragment.companyInfo.add(0, companyName);
        fragment.companyInfo.add(1, companyType);
        // A date that is empty, or that is the literal text "null", is shown as R.string.empty.
        // For example, "null" gives that placeholder and "2015-01-01" is kept as it is.
        if (TextUtils.isEmpty(companyDate) || TextUtils.equals(companyDate, "null"))
            fragment.companyInfo.add(2, fragment.getString(R.string.empty));
        else fragment.companyInfo.add(2, companyDate);
        fragment.companyInfo.add(3, companyCapital);
        fragment.companyInfo.add(4, companyLegal);
        fragment.companyInfo.add(5, companyTel);
        fragment.companyInfo.add(6, companySite);

        // The intro is set here at once instead of in PdSurveyUpdateTask.
        fragment.stateText.setText(intro);

        // Posted last so the task finds companyInfo, likes and managers already in place.
        CommonUtils.runOnUiThread(new PdSurveyUpdateTask(this));
    }
}
