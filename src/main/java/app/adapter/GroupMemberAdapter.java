/*
 * Supplies member cells to a list or grid, optionally followed by one or two action cells that
 * reuse the member cell layout. setMembers trims the list by maxCount and refreshes. getCount adds
 * one slot per enabled action flag, and getView uses the position to draw either an action icon or
 * a member's name and photo. Every tap goes to the one Listener, as onActionChanged or
 * onMemberSelected.
 */
package app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.MelnoVel.app.R;
import app.image.ImageLoader2;

import com.melnovel.common.entity.GroupMemberEntity;

import java.util.List;

public class GroupMemberAdapter extends BaseAdapter {

    private Context context;
    private List<GroupMemberEntity> members;
    private Listener listener;

    /**
     * Zero or less turns off trimming in setMembers.
     */
    private int maxCount;
    private boolean showAdd = false;
    private boolean showRemove = false;

    /**
     * isRemove is true from both remove-icon cells and false from the add cell.
     */
    public interface Listener {
        void onActionChanged(boolean isRemove);
        void onMemberSelected(GroupMemberEntity member);
    }

    public GroupMemberAdapter(Context context, int maxCount) {
        this.context = context;
        this.maxCount = maxCount;
    }

    /**
     * Members plus one per enabled flag. For example, 5 members with both flags on give 7 cells:
     * 0-4 are members, 5 is the remove icon and 6 is the add icon. A null list counts as zero
     * members.
     */
    @Override
    public int getCount() {
        if (showAdd && showRemove) {
            int result = members != null ? members.size() : 0;
            return result + 2;
        }

        if (showAdd || showRemove) {
            int result = members != null ? members.size() : 0;
            return result + 1;
        }

        return members != null ? members.size() : 0;
    }

    /**
     * Valid only for positions below the member count; action positions have no entity.
     */
    @Override
    public GroupMemberEntity getItem(int position) {
        return members.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Action positions are handled first and return early, so the member lookup further down is
     * reached only for member positions.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder2 holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context)
                    .inflate(R.layout.item_group_member, parent, false);
            holder = new ViewHolder2();
            holder.avatar = convertView.findViewById(R.id.member_avatar);
            holder.name = convertView.findViewById(R.id.member_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder2) convertView.getTag();
        }

        ImageView avatar = holder.avatar;
        TextView name = holder.name;

        // Action cells after the members
        int count = getCount();

        // The last cell is the add cell when showAdd is on, otherwise the remove cell. The image
        // is cleared and the icon is set as background so that a recycled avatar does not show
        // through.
        if (position == count - 1 && (showAdd || showRemove)) {
            if (showAdd) {
                name.setText("");
                avatar.setImageDrawable(null);
                avatar.setBackgroundResource(R.drawable.ic_add_member);
                avatar.setOnClickListener(v -> onAddClick(v));
            } else if (showRemove) {
                name.setText("");
                avatar.setImageDrawable(null);
                avatar.setBackgroundResource(R.drawable.ic_remove_member);
                avatar.setOnClickListener(v -> onRemoveClick(v));
            }

            // Clearing the cached URL forces a fresh load if this view is later reused for a
            // member.
            holder.photoUrl = null;
            return convertView;
        } else if (showAdd && position == count - 2 && showRemove) {
            name.setText("");
            avatar.setImageDrawable(null);
            avatar.setBackgroundResource(R.drawable.ic_remove_member);
            avatar.setOnClickListener(v -> onMoreClick(v));
            holder.photoUrl = null;
            return convertView;
        }

        GroupMemberEntity member = members.get(position);
        String nickname = member.getUserName();
        if (!TextUtils.isEmpty(nickname)) {
            name.setText(nickname);
        } else {
            name.setText(member.getUserName());
        }

        // Drops any action icon left behind on a recycled view.
        avatar.setBackgroundResource(android.R.color.transparent);
        String photoUrl = member.getPhoto();
        // Skips reloading when this holder already shows the same URL; a null URL clears the image
        // instead.
        if (photoUrl != null && !photoUrl.equals(holder.photoUrl)) {
            ImageLoader2.holder.load(context, photoUrl, -1, -1, avatar);
            holder.photoUrl = photoUrl;
        } else if (photoUrl == null) {
            avatar.setImageDrawable(null);
            holder.photoUrl = null;
        }

        avatar.setOnClickListener(v -> onMemberClick(member, v));
        return convertView;
    }

    /**
     * Does not notify, so the change appears only at the next refresh, such as a call to
     * setShowAdd or setMembers.
     */
    public void setShowRemove(boolean showRemove) {
        this.showRemove = showRemove;
    }

    public void setShowAdd(boolean showAdd) {
        this.showAdd = showAdd;
        notifyDataSetChanged();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    private void onAddClick(View v) {
        if (listener != null) {
            listener.onActionChanged(false);
        }
    }

    private void onRemoveClick(View v) {
        if (listener != null) {
            listener.onActionChanged(true);
        }
    }

    private void onMoreClick(View v) {
        if (listener != null) {
            listener.onActionChanged(true);
        }
    }

    private void onMemberClick(GroupMemberEntity member, View v) {
        if (listener != null) {
            listener.onMemberSelected(member);
        }
    }

    /**
     * Keeps at most maxCount members when isShowAll is true, otherwise maxCount + 1. For example,
     * maxCount 10 with 15 members and isShowAll false keeps 11. A trimmed list is a subList view
     * backed by the caller's list.
     */
    public void setMembers(List<GroupMemberEntity> members, boolean isShowAll) {
        if (maxCount > 0) {
            int cap = isShowAll ? maxCount : maxCount + 1;
            if (members != null && members.size() > cap) {
                members = members.subList(0, cap);
            }
        }
        this.members = members;
        notifyDataSetChanged();
    }

    private class ViewHolder2 {
        ImageView avatar;
        TextView name;
        String photoUrl;
    }

}
