/*
 * Shows each comment's text and registers the delete, change and row-container views as child
 * click targets, so the host handles all three through the adapter's child click listener.
 */
package com.tortelin.trainer.adapter.coursePlan;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.comment.Comments;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CommentAdapter extends BaseQuickAdapter<Comments, BaseViewHolder> {
    public CommentAdapter(List<Comments> data) {
        super(R.layout.common_comment_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Comments item) {
        helper.setText(R.id.tv_content, item.getComment());
        helper.addOnClickListener(R.id.tv_delete).addOnClickListener(R.id.tv_change).addOnClickListener(R.id.rl);
    }
}
