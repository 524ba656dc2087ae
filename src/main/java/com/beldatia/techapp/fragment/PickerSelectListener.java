package com.beldatia.techapp.fragment;

import com.beldatia.techapp.bean.InvestmentCategoryEntity;
import com.beldatia.techapp.view.DialogManager;

import java.util.ArrayList;

/**
 * Picker选择监听
 */
// pickview回调
class PickerSelectListener implements com.beldatia.techapp.view.PickerDialog.PickerListener {

    /**
     * The list must hold InvestmentCategoryEntity items in the same order as the picker's options.
     */
    PickerSelectListener(MyInvestmentFragment myinvestmentfragment, ArrayList arraylist)
    {
        fragment = myinvestmentfragment;
        list = arraylist;
    }

    @Override
    public void onDialogDismissed()
    {
        DialogManager.getInstance().reset();
    }

    @Override
    public void onPickerSelected(int index)
    {
        // 设置选中哪一个季
        fragment.currentSpinnerIndex = index;
        // The index is stored before the null check, so a null entry still changes the selection
        // without reloading anything.
        InvestmentCategoryEntity investmentcategoryentity = (InvestmentCategoryEntity)list.get(index);
        if(investmentcategoryentity != null)
        {
            // The adapters are reset before the new product loads, so stale rows are cleared
            // first.
            fragment.tv_quarter.setText((new StringBuilder()).append("").append(investmentcategoryentity.getTag()).toString());
            fragment.initAdapters();
            fragment.loadProductDetail(investmentcategoryentity.getProductId());
        }
    }

    final MyInvestmentFragment fragment;
    final ArrayList list;


}
