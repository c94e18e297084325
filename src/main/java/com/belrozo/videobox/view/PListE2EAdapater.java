/*
 * Builds the participant list for end-to-end encrypted meetings as one flat adapter. Its rows run
 * in this order: an optional on-hold label and waiting entries, an in-meeting label, an optional
 * search row, the verified in-meeting entries, then a left-meeting label and the entries of a
 * nested left-user adapter. getCount recomputes every section label position as a side effect, and
 * getItem calls it first, so index arithmetic in getItem and getView uses fresh positions. The
 * add, update and remove methods move a user's entry between the in-meeting, excluded and left
 * lists, and label counts are redrawn through a delayed handler post.
 */
package com.belrozo.videobox.view;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.CmmUserList;
import com.belrozo.videobox.confapp.ConfMgr;
import com.belrozo.videobox.confapp.meeting.confhelper.ConfDataHelper;

import java.util.List;

import us.zoom.androidlib.utils.ZmStringUtils;
import us.zoom.videomeetings.R;

public class PListE2EAdapater extends PListAdapter {
    public static final String TAG = "PListE2EAdapater";

    public static final int LEFT_COUNT_LIMIT = 4;
    /**
     * Row index of the left-meeting label, or -1 when there are no left users; rewritten on every
     * getCount call.
     */
    public int mLeftMeetingLabelPos = -1;

    /**
     * Row index of the in-meeting label, or -1 when it is hidden; set only by getCount.
     */
    public int mInMeetingLabelPos = -1;

    public LeftUserListAdapter mLeftUserListAdapter;

    /**
     * In-meeting total shown by the in-meeting label outside a search; changed only through
     * refreshLabelCount.
     */
    public int e2eCount = 0;

    /**
     * Stored only so refreshLabelCount can tell whether anything changed.
     */
    public int waitingCount = 0;

    @NonNull
    public Handler mHandler = new Handler();
    public Runnable refreshRunnable = new Runnable() {
        @Override // java.lang.Runnable
        public final void run() {
            PListE2EAdapater.this.notifyDataSetChanged();
        }
    };


    public PListE2EAdapater(Context context, PListView pListView) {
        super(context, pListView);
        this.mLeftUserListAdapter = new LeftUserListAdapter(context);
    }

    /**
     * A user counts as left only when in the encrypted session, not a failover entry, and no
     * longer found by unique id in the live user list. The entry is shown only if the screen name
     * also matches filter. When the user list is missing, the left list is not touched, but the
     * removal below still runs.
     */
    public void addLeftUserItem(@NonNull CmmUser cmmUser, String filter) {
        CmmUserList userList = ConfMgr.getInstance().getUserList();
        if (userList != null) {
            boolean isLeftE2EUser = false;
            if (cmmUser.isUserInKbCrypto() && !cmmUser.isFailoverUser() && userList.getUserByUniqueUserId(cmmUser.getUniqueUserID()) == null) {
                isLeftE2EUser = true;
            }
            boolean containsKeyInScreenName = cmmUser.containsKeyInScreenName(filter);
            this.mLeftUserListAdapter.updateItem(cmmUser, isLeftE2EUser && containsKeyInScreenName);
        }
        // Drops the user from the in-meeting list or, failing that, from the excluded list, so the
        // user does not also appear in another section.
        int findViewPListItemByUuid = findViewPListItemByUuid(cmmUser.getUniqueUserID());
        if (findViewPListItemByUuid >= 0) {
            removePlistItemFromView(findViewPListItemByUuid, cmmUser.getNodeId());
        } else {
            int findExcludePListItemByUuid = findExcludePListItemByUuid(cmmUser.getUniqueUserID());
            if (findExcludePListItemByUuid >= 0) {
                this.mExcludeViewItems.remove(findExcludePListItemByUuid);
            }
        }
        sortLeftList();
    }

    public void addLeftUserItems(@NonNull List<LeftUserListItem> list) {
        this.mLeftUserListAdapter.addItems(list);
    }

    /**
     * Keeps only items whose user still exists, is in the encrypted session and has auth status 3;
     * null items and unknown user ids are skipped.
     */
    @Override
    public void addViewPlistItems(@NonNull List<ViewPListItem> list) {
        CmmUser userById;
        for (ViewPListItem viewPListItem : list) {
            if (!(viewPListItem == null || (userById = ConfMgr.getInstance().getUserById(viewPListItem.userId)) == null)) {
                if (userById.isUserInKbCrypto() && userById.getUserAuthStatus() == 3) {
                    this.mViewPListItems.add(viewPListItem);
                }
            }
        }
    }

    @Override
    public void addWaitItems(@NonNull List<WaitingListItem> list) {
        super.addWaitItems(list);
    }

    /**
     * Reuses the recycled row only when its tag marks it as this label, otherwise inflates a fresh
     * one, so a row of another kind is never repurposed. The admit-all button is hidden, since 8
     * is View.GONE. During a search the count is the filtered list size, otherwise e2eCount.
     */
    private View getInMeetingListLabelView(@NonNull Context context, View view, ViewGroup viewGroup) {
        if (view == null || !"InMeetingListLabelView".equals(view.getTag())) {
            view = View.inflate(context, R.layout.zm_plist_cate_label, null);
            view.setTag("InMeetingListLabelView");
        }
        TextView textView = (TextView) view.findViewById(R.id.txtLabel);
        ((TextView) view.findViewById(R.id.btn_admit_all)).setVisibility(8);
        textView.setText(context.getString(R.string.zm_e2e_plist_in_meeting_label_171869, Integer.valueOf(this.isInSearchProgress ? this.mViewPListItems.size() : this.e2eCount)));
        return view;
    }

    /**
     * Same reuse rule as the in-meeting label, keyed on its own tag; the text is fixed and carries
     * no count.
     */
    private View getLeftMeetingListLabelView(@NonNull Context context, View view, ViewGroup viewGroup) {
        if (view == null || !"LeftUserListLabelView".equals(view.getTag())) {
            view = View.inflate(context, R.layout.zm_plist_cate_label, null);
            view.setTag("LeftUserListLabelView");
        }
        TextView textView = (TextView) view.findViewById(R.id.txtLabel);
        ((TextView) view.findViewById(R.id.btn_admit_all)).setVisibility(8);
        textView.setText(context.getString(R.string.zm_e2e_plist_left_meeting_label_171869));
        return view;
    }

    private void sortLeftList() {
        LeftUserListAdapter leftUserListAdapter = this.mLeftUserListAdapter;
        if (leftUserListAdapter != null) {
            leftUserListAdapter.sort();
        }
    }

    @Override
    public void clear() {
        super.clear();
        this.mLeftUserListAdapter.clear();
    }

    @Override
    public void filter(@Nullable String str) {
        super.filter(str);
        this.mLeftUserListAdapter.filter(str);
    }

    @Override // android.widget.Adapter
    public int getCount() {
        // Example with 2 waiting, 10 in-meeting and 3 left rows, not searching: the on-hold label
        // goes at 0 and the waiting rows end at 3. The in-meeting label then sits at 3 and the
        // search row at 4. The in-meeting rows end at 15, the left label sits at 15, and the count
        // is 19.
        int size = this.mViewPListItems.size();
        int waitingItemCount = this.mWaitingAdapter.getCount();
        int leftItemCount = this.mLeftUserListAdapter.getCount();
        int total = 0;
        if (waitingItemCount > 0) {
            this.mOnHoldLabelPos = 0;
            total = 1;
        } else {
            this.mOnHoldLabelPos = -1;
        }
        total += waitingItemCount;
        // The in-meeting label appears only when a waiting or left section also exists; during a
        // search it also needs at least one matching in-meeting item.
        if (waitingItemCount <= 0 && leftItemCount <= 0) {
            this.mInMeetingLabelPos = -1;
        } else if (this.isInSearchProgress) {
            if (size <= 0) {
                this.mInMeetingLabelPos = -1;
            } else {
                this.mInMeetingLabelPos = total;
                total++;
            }
        } else {
            this.mInMeetingLabelPos = total;
            total++;
        }
        // The search row appears only outside a search and only with more than 7 in-meeting items.
        if (this.isInSearchProgress || size <= 7) {
            this.mPListSeachPos = -1;
        } else {
            this.mPListSeachPos = total;
            total++;
        }
        total += size;
        if (leftItemCount > 0) {
            this.mLeftMeetingLabelPos = total;
            return total + 1 + leftItemCount;
        }
        this.mLeftMeetingLabelPos = -1;
        return total;
    }

    @Override
    @Nullable
    public Object getItem(int position) {
        // getCount runs first and also refreshes every label position compared below.
        if (position < 0 || position >= getCount()) {
            return null;
        }
        if (position == this.mOnHoldLabelPos || position == this.mPListLabelPos || position == this.mPListSeachPos || position == this.mLeftMeetingLabelPos || position == this.mInMeetingLabelPos) {
            return Integer.valueOf(position);
        }
        int size = this.mViewPListItems.size();
        int waitingItemCount = this.mWaitingAdapter.getCount();
        int leftItemCount = this.mLeftUserListAdapter.getCount();
        // Strips the on-hold label, the waiting rows, then each label, search or in-meeting row
        // that exists. What remains past the in-meeting rows, minus the left label, indexes the
        // left adapter. With the example counts and the inherited plist label unset, position 16
        // gives 15, then 13, then 11. That is past the 10 in-meeting rows, so the left index is 1,
        // minus the label, which gives 0.
        int waitingIndex = this.mOnHoldLabelPos >= 0 ? position - 1 : position;
        if (waitingItemCount > 0 && waitingIndex < waitingItemCount) {
            return this.mWaitingAdapter.getItem(waitingIndex);
        }
        int viewIndex = waitingIndex - waitingItemCount;
        if (this.mPListLabelPos >= 0) {
            viewIndex--;
        }
        if (this.mPListSeachPos >= 0) {
            viewIndex--;
        }
        if (this.mInMeetingLabelPos >= 0) {
            viewIndex--;
        }
        if (viewIndex < size) {
            return this.mViewPListItems.get(viewIndex);
        }
        int leftIndex = viewIndex - size;
        if (this.mLeftMeetingLabelPos >= 0) {
            leftIndex--;
        }
        // A position past every section yields its own index as an Integer, like a label row.
        return leftIndex < leftItemCount ? this.mLeftUserListAdapter.getItem(leftIndex) : Integer.valueOf(position);
    }

    @Override // android.widget.Adapter
    public long getItemId(int position) {
        // Label rows, out-of-range positions and unknown item types all give 0.
        Object item = getItem(position);
        if (item == null) {
            return 0;
        }
        if (item instanceof ViewPListItem) {
            return ((ViewPListItem) item).userId;
        }
        if (item instanceof WaitingListItem) {
            return ((WaitingListItem) item).userId;
        }
        if (item instanceof LeftUserListItem) {
            return ((LeftUserListItem) item).userId;
        }
        return 0;
    }

    /**
     * Scales with the total row count across all three lists: under 120 gives 12, over 500 gives
     * 120, and 120 through 500 gives 60. For example, 300 rows give 60.
     */
    public int getRefreshMilliseconds() {
        int size = this.mViewPListItems.size();
        WaitingListAdapter waitingListAdapter = this.mWaitingAdapter;
        if (waitingListAdapter != null) {
            size += waitingListAdapter.getCount();
        }
        LeftUserListAdapter leftUserListAdapter = this.mLeftUserListAdapter;
        if (leftUserListAdapter != null) {
            size += leftUserListAdapter.getCount();
        }
        if (size < 120) {
            return 12;
        }
        return size > 500 ? 120 : 60;
    }

    @Override
    @Nullable
    public View getView(int position, View view, ViewGroup viewGroup) {
        // Data rows are checked before label positions, and each item draws itself with the count
        // stored for its e2eId. A position matching neither an item nor a label returns null.
        Object item = getItem(position);
        if (item == null) {
            return null;
        }
        if (item instanceof ViewPListItem) {
            ViewPListItem viewPListItem = (ViewPListItem) item;
            return viewPListItem.getView(this.mContext, view, ConfDataHelper.getInstance().getCountFromE2EIdMap(viewPListItem.e2eId));
        } else if (item instanceof WaitingListItem) {
            WaitingListItem waitingListItem = (WaitingListItem) item;
            return waitingListItem.getView(this.mContext, view, ConfDataHelper.getInstance().getCountFromE2EIdMap(waitingListItem.e2eId));
        } else if (item instanceof LeftUserListItem) {
            LeftUserListItem leftUserListItem = (LeftUserListItem) item;
            return leftUserListItem.getView(this.mContext, view, ConfDataHelper.getInstance().getCountFromE2EIdMap(leftUserListItem.e2eId));
        } else if (position == this.mOnHoldLabelPos) {
            return getOnHoldLabelView(this.mContext, view, viewGroup);
        } else {
            if (position == this.mPListSeachPos) {
                return getSearchDummyView(this.mContext, view, viewGroup);
            }
            if (position == this.mInMeetingLabelPos) {
                return getInMeetingListLabelView(this.mContext, view, viewGroup);
            }
            if (position == this.mLeftMeetingLabelPos) {
                return getLeftMeetingListLabelView(this.mContext, view, viewGroup);
            }
            return null;
        }
    }

    public boolean hasUser(CmmUser cmmUser) {
        // The key is the conference user id followed by the device id, the same concatenation
        // updateWaitingItem uses. An empty key never matches, and the search is a linear scan over
        // the in-meeting e2eIds.
        String str = cmmUser.getConfUserID() + cmmUser.getUserDeviceId();
        if (ZmStringUtils.isEmptyOrNull(str)) {
            return false;
        }
        for (int i = 0; i < this.mViewPListItems.size(); i++) {
            if (TextUtils.equals(str, this.mViewPListItems.get(i).e2eId)) {
                return true;
            }
        }
        return false;
    }

    public boolean hasUserInWaiting(CmmUser cmmUser) {
        return this.mWaitingAdapter.hasUser(cmmUser);
    }

    public void refreshLabelCount(int e2eCount, int waitingCount) {
        // Skips the redraw when neither count changed.
        if (this.e2eCount != e2eCount || this.waitingCount != waitingCount) {
            this.e2eCount = e2eCount;
            this.waitingCount = waitingCount;
            // Coalesce frequent count changes into one delayed refresh.
            this.mHandler.removeCallbacks(this.refreshRunnable);
            // For example, three calls within 60 ms leave only the last post pending.
            this.mHandler.postDelayed(this.refreshRunnable, 60);
        }
    }

    public void removeItem(long userId, boolean forceRemove, String filter) {
        // After the base removal, the user is re-evaluated with the same left-user rule as
        // addLeftUserItem. Nothing changes in the left list when the user list or the left-user
        // record is missing.
        super.removeItem(userId, forceRemove);
        CmmUserList userList = ConfMgr.getInstance().getUserList();
        if (userList != null) {
            CmmUser leftUserById = userList.getLeftUserById(userId);
            if (leftUserById != null) {
                boolean isLeftE2EUser = false;
                if (leftUserById.isUserInKbCrypto() && !leftUserById.isFailoverUser() && userList.getUserByUniqueUserId(leftUserById.getUniqueUserID()) == null) {
                    isLeftE2EUser = true;
                }
                boolean containsKeyInScreenName = leftUserById.containsKeyInScreenName(filter);
                this.mLeftUserListAdapter.updateItem(leftUserById, isLeftE2EUser && containsKeyInScreenName);
            }
        }
    }

    @Override // com.belrozo.videobox.view.PListAdapter
    public void sortAll() {
        // Sorts through the base panel sort, then sorts the left list.
        sortPanelist();
        sortLeftList();
    }

    @Override
    public void updatePlistItem(@NonNull CmmUser cmmUser, @NonNull ViewPListItem viewPListItem, int action) {
        int findViewPListItemByUuid;
        viewPListItem.setSelected(false);
        boolean inSilentMode = cmmUser.inSilentMode();
        long userId = viewPListItem.userId;
        if (userId == 0) {
            findViewPListItemByUuid = findViewPListItemByUuid(viewPListItem.uniqueUserId);
        } else {
            findViewPListItemByUuid = findViewPListItem(userId);
        }
        if (findViewPListItemByUuid >= 0) {
            if (!inSilentMode && action != 1 && cmmUser.getUserAuthStatus() == 3 && cmmUser.isUserInKbCrypto()) {
                this.mViewPListItems.set(findViewPListItemByUuid, viewPListItem);
                return;
            }
            removePlistItemFromView(findViewPListItemByUuid, viewPListItem.userId);
            return;
        }
        long userId2 = viewPListItem.userId;
        if (userId2 == 0) {
            findViewPListItemByUuid = findExcludePListItemByUuid(viewPListItem.uniqueUserId);
        } else {
            findViewPListItemByUuid = findExcludePListItem(userId2);
        }
        if (findViewPListItemByUuid >= 0) {
            if (!inSilentMode && action != 1 && cmmUser.getUserAuthStatus() == 3 && cmmUser.isUserInKbCrypto()) {
                updatePlistExcludeViewItem(findViewPListItemByUuid, viewPListItem);
                return;
            }
            this.mExcludeViewItems.remove(findViewPListItemByUuid);
            return;
        }
        if (!inSilentMode && action != 1 && cmmUser.getUserAuthStatus() == 3 && cmmUser.isUserInKbCrypto()) {
            this.mViewPListItems.add(viewPListItem);
            // After the add, a user whose key matches an in-meeting e2eId is dropped from the left
            // list, so a rejoining user is not shown as both present and left.
            if (hasUser(cmmUser)) {
                this.mLeftUserListAdapter.removeItem(viewPListItem.e2eId);
            }
        }
    }

    @Override
    public void updateWaitingItem(@NonNull CmmUser cmmUser, int action) {
        super.updateWaitingItem(cmmUser, action);
        // Once the user is in the waiting list, the left-list entry under the conference user id
        // plus device id key is removed.
        if (hasUserInWaiting(cmmUser)) {
            this.mLeftUserListAdapter.removeItem(cmmUser.getConfUserID() + cmmUser.getUserDeviceId());
        }
    }
}
