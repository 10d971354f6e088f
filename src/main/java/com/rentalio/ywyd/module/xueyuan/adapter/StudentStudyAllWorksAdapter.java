/*
 * Binds rows whose string items are ignored; only the comment label is set, based on row position.
 */
package com.rentalio.ywyd.module.xueyuan.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rentalio.ywyd.R;

import java.util.List;

public class StudentStudyAllWorksAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public StudentStudyAllWorksAdapter(int layoutId, List<String> data) {
        super(layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        TextView tv_has_comment = helper.getView(R.id.tv_has_comment);

        // Only absolute position 1 gets the commented label. Every other row, including position
        // 0, gets the dash placeholder.
        if (helper.getAbsoluteAdapterPosition()==1){
            tv_has_comment.setText("有点评");
        }else {
            tv_has_comment.setText("——");
        }
    }
}
