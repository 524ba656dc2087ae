/*
 * Reacts to the quarter picker for MyInvestmentFragment. On a pick it records the index and shows
 * the chosen entry's tag. It then resets the adapters and loads that entry's product details. On
 * dismissal it resets the shared DialogManager.
 */
package com.beldatia.techapp.fragment;

import com.beldatia.techapp.bean.InvestmentCategoryEntity;
import com.beldatia.techapp.view.DialogManager;
import com.beldatia.techapp.view.PickerDialog;

import java.util.ArrayList;

/**
 * Picker选择监听
 */
// pickview回调
class PickerSelectListener implements PickerDialog.PickerListener {

    PickerSelectListener(MyInvestmentFragment fragment, ArrayList<InvestmentCategoryEntity> list)
    {
        this.fragment = fragment;
        this.list = list;
    }

    @Override
    public void onDialogDismissed()
    {
        // Resetting the singleton on dismissal lets the picker open again later.
        DialogManager.getInstance().reset();
    }

    @Override
    public void onPickerSelected(int index)
    {
        // 设置选中哪一个季
        fragment.currentSpinnerIndex = index;
        // The index is stored before this lookup, so it is kept even when the entry is null.
        InvestmentCategoryEntity entity = list.get(index);
        if(entity != null)
        {
            // Concatenating with "" turns the tag into a string, and a null tag shows as "null".
            fragment.tv_quarter.setText("" + entity.getTag());
            // Adapters are reset before the new product's details are requested.
            fragment.initAdapters();
            fragment.loadProductDetail(entity.getProductId());
        }
    }

    final MyInvestmentFragment fragment;
    /**
     * The picker's entries, in the same order as the picker indexes.
     */
    final ArrayList<InvestmentCategoryEntity> list;


}
