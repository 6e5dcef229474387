/*
 * Binds each home row with its name, a share label, and a nested three-column grid of its groups
 * drawn by FamilyItemChildTabAdapter. The share label is shown for any member status other than 0.
 * For status 0 the row may append an add tile to the home's own group list. A tap on that tile
 * posts an RxBusBean on EventBus carrying the home's row position and the tile's index.
 */
package com.ixreza.treeow_home.common.adapter.family;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixreza.treeow_home.R;
import com.ixreza.treeow_home.common.bean.RxBusBean;
import com.ixreza.treeow_home.common.bean.home.HomeListBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FamilyItemAdapter extends BaseQuickAdapter<HomeListBean.DataChild, BaseViewHolder> {

    public FamilyItemAdapter(List<HomeListBean.DataChild> datas) {
        super(R.layout.family_item_layout, datas);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, HomeListBean.DataChild entity) {

        String name = entity.getName();

        holder.setText(R.id.familyItemTitle, name);


        TextView shareTv = holder.getView(R.id.familyItemShareTv);


        int memberStatus = entity.getMemberStatus();

        if (memberStatus == 0) {

            shareTv.setVisibility(View.GONE);

        } else {

            shareTv.setVisibility(View.VISIBLE);

        }


        // Counts only real groups, leaving out any add tile already in the list.
        int groupCount = 0;
        List<HomeListBean.DataChild.HomeGroupsChild> homeGroups = entity.getHomeGroups();
        if (homeGroups != null) {

            for (HomeListBean.DataChild.HomeGroupsChild item : homeGroups) {

                if (!item.isAdd()) {
                    groupCount = groupCount + 1;
                }
            }

            //分组为空，或最后一项不是添加项且分组少于15个时，追加一个添加项
            if (memberStatus == 0 && (
                    homeGroups.isEmpty() ||
                            (!homeGroups.get(homeGroups.size() - 1).isAdd()
                                    && groupCount < 15)
            )
            ) {

                // The tile is appended to the entity's own list, so it stays there for later
                // binds, and the last-item check keeps it from being added twice. Example: 3 real
                // groups give groupCount 3, the last item is not an add tile and 3 < 15, so one
                // tile is added. On the next bind the last item is that tile, so nothing is added.
                // With 15 real groups no tile is added.
                HomeListBean.DataChild.HomeGroupsChild addChild = new HomeListBean.DataChild.HomeGroupsChild();
                addChild.setAdd(true);
                homeGroups.add(addChild);
            }

            // The child adapter is given the same list object, so the positions it reports index
            // straight into homeGroups.
            FamilyItemChildTabAdapter adapter = new FamilyItemChildTabAdapter(homeGroups);

            RecyclerView recyclerView = holder.getView(R.id.familyItemRecycler);

            // A new GridLayoutManager and child adapter are built on every bind, replacing
            // whatever the recycled view held.
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
            recyclerView.setAdapter(adapter);

            adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                    // Only the add tile posts an event; taps on a real group tab do nothing here.
                    if (homeGroups.get(position).isAdd()) {

                        RxBusBean rxBean = new RxBusBean();

                        rxBean.setType("FamilyActivity");
                        rxBean.setChildType("addGroup");
                        // getAdapterPosition is read at tap time, so it gives the home row's
                        // current place in the outer list.
                        rxBean.setPosition(holder.getAdapterPosition());
                        rxBean.setChildPosition(position);

                        EventBus.getDefault().post(rxBean);
                    }

                }
            });
        } else {
            ((RecyclerView) holder.getView(R.id.familyItemRecycler)).setAdapter(null);
        }


        // Taps on the top area go to this adapter's own child-click listener, keyed by
        // familyItemTopLayout.
        holder.addOnClickListener(R.id.familyItemTopLayout);

    }
}
