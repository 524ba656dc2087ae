/*
 * Lists a project's managers in a ListView through ManagerTeamAdapter; the list arrives as a
 * serializable extra under manager, and a back button finishes the screen.
 */
package com.beldatia.techapp.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.beldatia.techapp.R;
import com.beldatia.techapp.adapter.ManagerTeamAdapter;
import com.beldatia.techapp.bean.ProjectDetailsBean;

import java.util.List;

public class ManagementTeamActivity extends BaseActivity implements View.OnClickListener {

	private LinearLayout back;
	private TextView title;
	private ListView lv;
	private List<ProjectDetailsBean.ManagersBean> managers;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_management_team);
		back = (LinearLayout) findViewById(R.id.iv_back);
		title = (TextView) findViewById(R.id.tv);
		// The title is cleared rather than given a name.
		title.setText("");
		lv = (ListView) findViewById(R.id.lv);
		// Unchecked cast: the caller must put a serializable List of ManagersBean under manager,
		// and it is passed straight to the adapter.
		managers = (List<ProjectDetailsBean.ManagersBean>) getIntent().getSerializableExtra("manager");

		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		ManagerTeamAdapter adapter = new ManagerTeamAdapter(this, managers);
		lv.setAdapter(adapter);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.iv_back:
				finish();
				break;
		}
	}


}
