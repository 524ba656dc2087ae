/*
 * Gives subclasses a view created through initView and funnels visibility into one private
 * lazyLoad step. The isCreateView flag, set once onCreateView has built the view, gates the
 * setUserVisibleHint route, while onActivityCreated covers a fragment that is already visible when
 * created; both paths may run, so lazyLoad can be reached more than once.
 */
package com.beldatia.techapp.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.io.Serializable;

public abstract class BaseFragment extends Fragment implements Serializable {

    protected boolean isVisible;

    private View view;

    private boolean isCreateView = false;//是否初始化了视图组件
    protected boolean isLoadData = false;//是否加载了数据

    // 屏幕宽度
    private int SCREEN_WIDHT = 100;

    private boolean mHasLoadedOnce = false;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

        super.setUserVisibleHint(isVisibleToUser);

        // A pager can report visibility before the view exists, so the isCreateView check keeps
        // this path from running before onCreateView.
        if (isVisibleToUser && isCreateView) {//fragment可见时加载数据

        	lazyLoad();

        }

     }




    /**
     * 当Fragment可见时需要处理的工作
     */
    protected void onVisible() {

        lazyLoad();

    }

    /**
     * 当Fragment不可见时需要处理的工作
     * 默认不处理
     * 如有需要可重写
     */
    protected void onInvisible() {

    }

    /**
     * 加载数据
     * 默认不加载
     */
    private void lazyLoad() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater,
           ViewGroup container, Bundle savedInstanceState) {

        // With no attached activity, initView is skipped and whatever view holds is returned,
        // which is null on a first call.
        if (getActivity() != null) {

            view = initView();
            isCreateView = true;//创建了视图
        }

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        if (getUserVisibleHint()) {

            //初始化完成后调用自己的加载数据流程
            lazyLoad();

        }
        super.onActivityCreated(savedInstanceState);
        };



        /**
         * 初始化视图
         * 用以实现创建时的视图初始化
         * 必须实现的方法
         */
    public abstract View initView();

    @Override
    public void setMenuVisibility(boolean menuVisible) {
       // Shows or hides the root view with VISIBLE and GONE, so a hidden fragment takes no layout
       // space; before onCreateView there is no view and nothing changes.
       if (this.getView()!=null){
           this.getView().setVisibility(menuVisible?View.VISIBLE:View.GONE);

       }


    }

    @Override
    public void onResume() {
        super.onResume();

    }
}
