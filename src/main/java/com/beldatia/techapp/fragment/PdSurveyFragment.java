/*
 * Shows a project's survey page inside a WrapContentHeightViewPager: company facts, a like history
 * and a management team strip. onCreateView inflates the layout, hands it to the pager as page 1,
 * reads the project id from personal preferences and sends a GET for that project behind a loading
 * dialog; PdSurveyLoadCallback receives the reply. The three inner adapters read the fragment's
 * companyInfo, likes and managers fields directly, so those fields are the state shared between
 * the callback and the rows. Tapping the team row opens ManagementTeamActivity with the whole
 * manager list.
 */
package com.beldatia.techapp.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.beldatia.techapp.R;
import com.beldatia.techapp.activity.ManagementTeamActivity;
import com.beldatia.techapp.apps.ImageOptions;
import com.beldatia.techapp.bean.ProjectDetailsBean;
import com.beldatia.techapp.http.ApiClient;
import com.beldatia.techapp.util.LoadingDialogHelper;
import com.beldatia.techapp.util.PrefsHelper;
import com.beldatia.techapp.view.AvatarImageView;
import com.beldatia.techapp.view.HorizontalListView;
import com.beldatia.techapp.view.WrapContentHeightViewPager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PdSurveyFragment extends Fragment implements View.OnClickListener {
	private WrapContentHeightViewPager pager;
	/**
	 * Package-private so the callback and adapters in this package can reach the views and lists.
	 */
	ListView companyInfoList,likesList;
	private ScrollView scrollView;
	List<String> companyInfo;
	/**
	 * likes and managers start as empty lists, so getCount and the team tap work before any reply;
	 * companyInfo starts with no list.
	 */
	List<ProjectDetailsBean.LikesBean> likes = new ArrayList<ProjectDetailsBean.LikesBean>();
	List<ProjectDetailsBean.ManagersBean> managers = new ArrayList<ProjectDetailsBean.ManagersBean>();
	private LinearLayout managersLayout;
	HorizontalListView managersList; 
	private String projectId;
	TextView stateText;
	/**
	 * Only this constructor sets pager, which onCreateView uses to register the page.
	 */
	@SuppressLint({ "ValidFragment", "NewApi" })
	public PdSurveyFragment(WrapContentHeightViewPager pager) {
		this.pager = pager;
	}
	
	/**
	 * No-argument form, which the framework uses when it recreates a fragment.
	 */
	public PdSurveyFragment() {
		
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_pd_survey, container,false);
		bindViews(view);
		// The view is handed to the pager under index 1 before any data is requested.
		pager.addPageView(view,1);
		projectId = PrefsHelper.getPersonalString(getActivity(), "projectId", "");
		loadData("https://api.example/techappApiV1/gps/projects/" + projectId); 
		return view;
	}

	private void bindViews(View view) {
		companyInfoList =  (ListView) view.findViewById(R.id.lv_pd_survey1);
		likesList = (ListView) view.findViewById(R.id.lv_pd_survey2);
		scrollView = (ScrollView) view.findViewById(R.id.sv_pd_survey);
		managersLayout = (LinearLayout) view.findViewById(R.id.ll);
		managersList = (HorizontalListView) view.findViewById(R.id.gv);
		stateText = (TextView) view.findViewById(R.id.tv_state);
		// Only the team row gets this listener, which is why onClick handles just R.id.ll.
		managersLayout.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.ll:
			intent.setClass(getActivity(), ManagementTeamActivity.class);
			// ArrayList is Serializable, so the initial list passes as the "manager" extra; any
			// list assigned to managers later must be Serializable too.
			intent.putExtra("manager", (Serializable) managers);
			startActivity(intent);
			break;
		default:
			break;
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Focus is turned off on the scroll view and both lists on every resume, so none of them
		// takes focus when the page comes back.
		scrollView.setFocusableInTouchMode(false);
		scrollView.setFocusable(false);

		companyInfoList.setFocusableInTouchMode(false);
		companyInfoList.setFocusable(false);
		likesList.setFocusableInTouchMode(false);
		likesList.setFocusable(false);
	}
	
	private void loadData(String url) {
		// The dialog is shown before the request is sent.
		LoadingDialogHelper.showLoading(getActivity());
		ApiClient.get().url(url).build()
				.execute(new PdSurveyLoadCallback(this));
	}
	
	//点赞记录
	class LikesAdapter extends BaseAdapter{

		@Override
		public int getCount() {
			return likes.size();
		}

		@Override
		public Object getItem(int position) {
			return likes.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A new row is inflated once and its views cached in a holder on the tag; a recycled
			// row takes the holder back instead of searching again.
			LikesViewHolder holder = null;
			if(convertView==null){
				convertView = View.inflate(getActivity(), R.layout.item_allhascast_lv, null);
				holder = new LikesViewHolder();
				holder.logo = (ImageView) convertView.findViewById(R.id.iv);
				holder.name = (TextView) convertView.findViewById(R.id.tv_name);
				holder.type = (TextView) convertView.findViewById(R.id.tv_type);
				holder.financingType = (TextView) convertView.findViewById(R.id.tv_financing_type);
				holder.financingMoney = (TextView) convertView.findViewById(R.id.tv_financing_money);
				holder.time = (TextView) convertView.findViewById(R.id.tv_time);
				holder.company = (TextView) convertView.findViewById(R.id.tv_company);
				holder.belongToCompany = (TextView) convertView.findViewById(R.id.tv_belongto_company);
				convertView.setTag(holder);
			}else{
				holder = (LikesViewHolder) convertView.getTag();
			}
			// The shared row layout's company line is hidden on every bind, since a recycled row
			// keeps whatever state it had.
			holder.belongToCompany.setVisibility(View.GONE);
			// The logo loads into the recycled ImageView through ImageLoader with the default logo
			// options.
			ImageLoader.getInstance().displayImage(likes.get(position).getLogo(), holder.logo, ImageOptions.defaultLogoOptions);
			holder.name.setText(likes.get(position).getProjectName());
			holder.type.setText(likes.get(position).getIndustryName());
			holder.financingType.setText(likes.get(position).getPhaseName());
			holder.financingMoney.setText(likes.get(position).getAmountName());
			holder.time.setText(likes.get(position).getPhaseDate());
			holder.company.setText(likes.get(position).getInvestor());
			return convertView;
		}
		
	}
	static class LikesViewHolder {
		ImageView logo;
		TextView name;
		TextView type;
		TextView financingType;
		TextView financingMoney;
		TextView time;
		TextView company;
		TextView belongToCompany;
	}
	//公司信息
	class CompanyInfoAdapter extends BaseAdapter{

		@Override
		public int getCount() {
			return companyInfo.size();
		}

		@Override
		public Object getItem(int position) {
			return companyInfo.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			CompanyInfoViewHolder holder = null;
			if(convertView==null){
				convertView = View.inflate(getActivity(), R.layout.item_pd_suvey1, null);
				holder = new CompanyInfoViewHolder();
				holder.label = (TextView) convertView.findViewById(R.id.tv_1);
				holder.value = (TextView) convertView.findViewById(R.id.tv_2);
				convertView.setTag(holder);
			}else{
				holder = (CompanyInfoViewHolder) convertView.getTag();
			}
			// Positions 0 to 6 map to fixed labels, so companyInfo must hold its values in that
			// order: company name, type, founding date, registered capital, legal representative,
			// official contact, website. For example position 3 shows the registered-capital label
			// with companyInfo.get(3); a position of 7 or more sets nothing and keeps the recycled
			// row's old text.
			if(position==0){
				holder.label.setText("公司名");
				holder.value.setText(companyInfo.get(0));
			}else if(position==1){
				holder.label.setText("公司类型");
				holder.value.setText(companyInfo.get(1));
			}else if(position==2){
				holder.label.setText("成立时间");
				holder.value.setText(companyInfo.get(2));
			}else if(position==3){
				holder.label.setText("注册资本");
				holder.value.setText(companyInfo.get(3));
			}else if(position==4){
				holder.label.setText("法人代表");
				holder.value.setText(companyInfo.get(4));
			}else if(position==5){
				holder.label.setText("官方联系方式");
				holder.value.setText(companyInfo.get(5));
			}else if(position==6){
				holder.label.setText("公司官网");
				holder.value.setText(companyInfo.get(6));
			}
			return convertView;
		}
		
	}
	static class CompanyInfoViewHolder {
		TextView label;
		TextView value;
	}
	//管理团队
	class ManagersAdapter extends BaseAdapter{

		@Override
		public int getCount() {
			// At most three managers are shown: 5 in the list give 3 cells, 2 give 2; the full
			// list still goes to ManagementTeamActivity on tap.
			return managers.size()<=3?managers.size():3;
		}

		@Override
		public Object getItem(int position) {
			return managers.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ManagerViewHolder holder = null;
			if(convertView==null){
				convertView = View.inflate(getActivity(), R.layout.item_partner, null);
				holder = new ManagerViewHolder();
				holder.avatar = (AvatarImageView) convertView.findViewById(R.id.iv);
				holder.name = (TextView) convertView.findViewById(R.id.tv);
				convertView.setTag(holder);
			}else{
				holder = (ManagerViewHolder) convertView.getTag();
			}
			// Avatars load with the myInvestmentOptions display settings.
			ImageLoader.getInstance().displayImage(managers.get(position).getPhoto(), holder.avatar, ImageOptions.myInvestmentOptions);
			holder.name.setText(managers.get(position).getName());
			return convertView;
		}
		
	}
	static class ManagerViewHolder {
		AvatarImageView avatar;
		TextView name;
	}
}
