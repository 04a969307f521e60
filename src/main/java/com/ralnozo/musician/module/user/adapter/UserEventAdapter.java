/*
 * Adapts a UserEventInfo's list into a RecyclerView, one UserEventHolder per entry, each given its
 * entry as a ShowStartInfo through setPhoto. The list is read from the info object at each count
 * and bind rather than copied, so changes to it show up after a notify.
 */
package com.ralnozo.musician.module.user.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ralnozo.musician.R;
import com.ralnozo.musician.bean.showstart.ShowStartInfo;
import com.ralnozo.musician.bean.user.UserEventInfo;
import com.ralnozo.musician.module.user.holder.UserEventHolder;

public class UserEventAdapter extends RecyclerView.Adapter<UserEventHolder> {

    private UserEventInfo userEventInfo;

    public UserEventAdapter(UserEventInfo userEventInfo) {
        this.userEventInfo = userEventInfo;
    }

    @Override
    public UserEventHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        UserEventHolder userEventHolder = new UserEventHolder(
                DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_user_event_holder_item, parent, false));
        return userEventHolder;
    }

    @Override
    public void onBindViewHolder(UserEventHolder holder, int position) {
        // Each entry is cast to ShowStartInfo, so the list must hold only that type.
        holder.setPhoto((ShowStartInfo)userEventInfo.getList().get(position));
    }

    @Override
    public int getItemCount() {
        return userEventInfo.getList().size();
    }
}
