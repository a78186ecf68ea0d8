/*
 * Renders a list of lease records as RecyclerView rows, choosing one of nine row layouts from each
 * record's lease status code. getItemViewType returns that code as the view type, and
 * onCreateViewHolder maps each code to a holder class, with several codes sharing one holder. Each
 * holder looks up its child views when it is constructed, and onBindView fills them from the
 * record at the bound position. updateList swaps in a new list and, when the adapter already holds
 * rows, uses DiffUtil so only the changed rows are animated and rebound.
 */
package com.ellazo.zd.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.DiffUtil;

import com.ellazo.base.BaseAdapter;
import com.ellazo.zd.R;
import com.ellazo.zd.app.AppAdapter;
import com.ellazo.zd.net.bean.response.LeaseListResponse;
import com.ellazo.zd.utils.ListUtils;
import com.hjq.shape.view.ShapeTextView;

import java.util.List;

/**
 * Adapter whose item type is LeaseListResponse.ListDTO and whose view type is the record's
 * getLeaseStatus2 value. Every holder shows the same header of name with lease number, lease name,
 * status name and creation time, then adds status-specific rows.
 */
public class LeaseAdapter extends AppAdapter<LeaseListResponse.ListDTO> {

    public LeaseAdapter(Context context) {
        super(context);
    }

    /**
     * Chooses a holder from the status code supplied by getItemViewType. Codes are grouped, so 5,
     * 11 and 12 all get RentWaitConfirmViewHolder. Codes 13 and 14 go to QuitCancelViewHolder, and
     * so does any code outside 0 to 14, negatives included. A status code added later therefore
     * renders with that layout until a branch is added for it. Example: viewType 9 skips the first
     * three tests and returns a RentWaitPayViewHolder.
     */
    @NonNull
    @Override
    public BaseAdapter<?>.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (0 == viewType || 8 == viewType) { // 待付款
            return new WaitPayViewHolder();
        } else if (1 == viewType) { // 待绑定
            return new WaitBoundViewHolder();
        } else if (2 == viewType) { // 已出租
            return new AlreadyRentViewHolder();
        } else if ((3 == viewType) || (9 == viewType)) { // 续租待支付
            return new RentWaitPayViewHolder();
        } else if ((4 == viewType) || (10 == viewType)) { // 取消待确认
            return new CancelWaitConfirmViewHolder();
        } else if ((5 == viewType) || (11 == viewType) || (12 == viewType)) { // 续租待确定
            return new RentWaitConfirmViewHolder();
        } else if (6 == viewType) { // 已过期
            return new OutDateViewHolder();
        } else if (7 == viewType) { // 解约
            return new QuitLeaseViewHolder();
        } else if (13 == viewType) {
            return new QuitCancelViewHolder();
        } else if (14 == viewType) {
            return new QuitCancelViewHolder();
        } else {
            return new QuitCancelViewHolder();
        }
    }

    /**
     * Uses the status code directly as the view type, so RecyclerView pools holders per code. A
     * code-8 row and a code-0 row each get a WaitPayViewHolder, but the two are not recycled into
     * each other.
     */
    @Override
    public int getItemViewType(int position) {
        LeaseListResponse.ListDTO item = getItem(position);
        // A missing record maps to type 0, which builds a WaitPayViewHolder. Its onBindView also
        // returns early on null, so the holder keeps whatever text it showed last, or the layout's
        // defaults if it is new.
        if (null == item) {
            return 0;
        }

        return item.getLeaseStatus2();
    }

    /**
     * Replaces the adapter's list. When current rows exist, it computes a diff and dispatches
     * fine-grained change notifications. Otherwise it installs the list with setData alone,
     * without any diff.
     */
    public void updateList(final List<LeaseListResponse.ListDTO> newDataList) {
        if (!ListUtils.isEmpty(getData())) {
            List<LeaseListResponse.ListDTO> oldDataList = getData();
            // The diff must be computed while getData still returns the old list. The LeaseDiff
            // callback then compares old positions against newDataList.
            DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new LeaseDiff(oldDataList, newDataList));
            // The new list is installed before dispatching. Insert, remove and change
            // notifications then trigger binds whose getItem calls read from the new list, so
            // positions match what the diff reported.
            setData(newDataList);
            diffResult.dispatchUpdatesTo(this);
        } else {
            // No old rows to compare against, so DiffUtil is skipped entirely.
            setData(newDataList);
        }
    }

    /**
     * Row for codes 0 and 8, and for records that are null. Only the unpaid summary row is filled:
     * record count, a fixed pending label and the unpaid sum.
     */
    private final class WaitPayViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {
        /**
         * Field initializers run after the super constructor call in the holder's constructor
         * returns, so each findViewById lookup runs against the view built from the layout id
         * passed to super.
         */
        private TextView mTvName = findViewById(R.id.tv_name);
        private TextView mTvStatus = findViewById(R.id.tv_status);
        private TextView mTvLeaseName = findViewById(R.id.tv_lease_name);
        private TextView mTvCreateTime = findViewById(R.id.tv_create_time);

        private LinearLayoutCompat mLlUnpay = findViewById(R.id.ll_unpay);
        private TextView mTvUnpayRecord = findViewById(R.id.tv_unpay_record);
        private TextView mTvUnpayStatus = findViewById(R.id.tv_unpay_status);
        private TextView mTvUnpaySymbol = findViewById(R.id.tv_unpay_symbol);
        private TextView mTvUnpayTotal = findViewById(R.id.tv_unpay_total);

        private WaitPayViewHolder() {
            super(R.layout.adapter_lease_wait_pay);
        }

        @Override
        public void onBindView(int position) {
            Context context = getContext();
            //检查数据
            LeaseListResponse.ListDTO item = getItem(position);
            if (null == item) {
                return;
            }

            // Header text is name and lease number joined as name(number), for example "A" and
            // "L1" give "A(L1)". Java string concatenation writes a null field as the text null.
            mTvName.setText(item.getWomenName() + "(" + item.getLeaseNo() + ")");
            mTvLeaseName.setText(item.getLeaseName());
            mTvStatus.setText(item.getLeaseStatusName());
            mTvCreateTime.setText("创建时间：" + item.getCreateTime());
            // The count sits between two literal fragments, so an unpaid count of 3 reads 共3条记录.
            mTvUnpayRecord.setText("共" +item.getUnpaidCount() +"条记录");
            mTvUnpayStatus.setText("待付");
            mTvUnpayTotal.setText(item.getUnpaidSum());
        }
    }

    /**
     * Row for code 1. It fills the paid summary with the paid count, a fixed paid label and the
     * paid sum. The bind-action views are looked up but not changed here.
     */
    private final class WaitBoundViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {
        private TextView mTvName = findViewById(R.id.tv_name);
        private TextView mTvStatus = findViewById(R.id.tv_status);
        private TextView mTvLeaseName = findViewById(R.id.tv_lease_name);
        private TextView mTvCreateTime = findViewById(R.id.tv_create_time);

        private LinearLayoutCompat mLlPay = findViewById(R.id.ll_pay);
        private TextView mTvPayRecord = findViewById(R.id.tv_pay_record);
        private TextView mTvPayState = findViewById(R.id.tv_pay_state);
        private TextView mTvPaySymbol = findViewById(R.id.tv_pay_symbol);
        private TextView mTvPayTotal = findViewById(R.id.tv_pay_total);

        private LinearLayoutCompat mLlBindAction = findViewById(R.id.ll_bind_action);
        private ShapeTextView mStvBound = findViewById(R.id.stv_bound);

        private WaitBoundViewHolder() {
            super(R.layout.adapter_lease_wait_bound);
        }

        @Override
        public void onBindView(int position) {
            Context context = getContext();
            //检查数据
            LeaseListResponse.ListDTO item = getItem(position);
            if (null == item) {
                return;
            }

            mTvName.setText(item.getWomenName() + "(" + item.getLeaseNo() + ")");
            mTvLeaseName.setText(item.getLeaseName());
            mTvStatus.setText(item.getLeaseStatusName());
            // The creation time is appended after a fixed label prefix exactly as the record
            // supplies it, with no formatting.
            mTvCreateTime.setText("创建时间：" + item.getCreateTime());
            mTvPayRecord.setText("共" + item.getPaidCount() + "条记录");
            mTvPayState.setText("已付");
            mTvPayTotal.setText(item.getPaidSum());
        }
    }

    /**
     * Row for code 2. The paid row shows the paid count with the balance money instead of the paid
     * sum. The action buttons depend on the renewal flag.
     */
    private final class AlreadyRentViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {
        private TextView mTvName = findViewById(R.id.tv_name);
        private TextView mTvStatus = findViewById(R.id.tv_status);
        private TextView mTvLeaseName = findViewById(R.id.tv_lease_name);
        private TextView mTvCreateTime = findViewById(R.id.tv_create_time);

        private LinearLayoutCompat mLlPay = findViewById(R.id.ll_pay);
        private TextView mTvPayRecord = findViewById(R.id.tv_pay_record);
        private TextView mTvPayState = findViewById(R.id.tv_pay_state);
        private TextView mTvPaySymbol = findViewById(R.id.tv_pay_symbol);
        private TextView mTvPayTotal = findViewById(R.id.tv_pay_total);

        private LinearLayout mLlDealAction = findViewById(R.id.ll_deal_action);
        private ShapeTextView mStvChange = findViewById(R.id.stv_change);
        private ShapeTextView mStvStop = findViewById(R.id.stv_stop);
        private ShapeTextView mStvQuit = findViewById(R.id.stv_quit);
        private ShapeTextView mStvRent = findViewById(R.id.stv_rent);

        private AlreadyRentViewHolder() {
            super(R.layout.adapter_lease_already_rent);
        }

        @Override
        public void onBindView(int position) {
            Context context = getContext();
            //检查数据
            LeaseListResponse.ListDTO item = getItem(position);
            if (null == item) {
                return;
            }

            mTvName.setText(item.getWomenName() + "(" + item.getLeaseNo() + ")");
            mTvLeaseName.setText(item.getLeaseName());
            mTvStatus.setText(item.getLeaseStatusName());
            mTvCreateTime.setText("创建时间：" + item.getCreateTime());
            mTvPayRecord.setText("共" + item.getPaidCount() + "条记录");
            mTvPayState.setText("余额");
            mTvPayTotal.setText(item.getBalanceMoney());

            // When getLeaseRenewal2 is true, the stop, quit and rent buttons are hidden;
            // mStvChange is not touched in either branch. Both branches set visibility explicitly
            // because holders are recycled. A holder that hid the buttons for one record would
            // otherwise keep them hidden when rebound to a record without the flag.
            if (item.getLeaseRenewal2()) {
                mStvStop.setVisibility(View.GONE);
                mStvQuit.setVisibility(View.GONE);
                mStvRent.setVisibility(View.GONE);
            } else {
                mStvStop.setVisibility(View.VISIBLE);
                mStvQuit.setVisibility(View.VISIBLE);
                mStvRent.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Row for codes 3 and 9. It shows two summaries: the paid row with the current balance, and
     * the unpaid row with the count and sum of new renewal records awaiting payment.
     */
    private final class RentWaitPayViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {
        private TextView mTvName = findViewById(R.id.tv_name);
        private TextView mTvStatus = findViewById(R.id.tv_status);
        private TextView mTvLeaseName = findViewById(R.id.tv_lease_name);
        private TextView mTvCreateTime = findViewById(R.id.tv_create_time);

        private LinearLayoutCompat mLlPay = findViewById(R.id.ll_pay);
        private TextView mTvPayRecord = findViewById(R.id.tv_pay_record);
        private TextView mTvPayState = findViewById(R.id.tv_pay_state);
        private TextView mTvPaySymbol = findViewById(R.id.tv_pay_symbol);
        private TextView mTvPayTotal = findViewById(R.id.tv_pay_total);

        private LinearLayoutCompat mLlUnpay = findViewById(R.id.ll_unpay);
        private TextView mTvUnpayRecord = findViewById(R.id.tv_unpay_record);
        private TextView mTvUnpayStatus = findViewById(R.id.tv_unpay_status);
        private TextView mTvUnpaySymbol = findViewById(R.id.tv_unpay_symbol);
        private TextView mTvUnpayTotal = findViewById(R.id.tv_unpay_total);

        private LinearLayout mLlDealAction = findViewById(R.id.ll_deal_action);
        private ShapeTextView mStvChange = findViewById(R.id.stv_change);


        private RentWaitPayViewHolder() {
            super(R.layout.adapter_lease_rent_wait_pay);
        }

        @Override
        public void onBindView(int position) {
            //检查数据
            LeaseListResponse.ListDTO item = getItem(position);
            if (null == item) {
                return;
            }

            mTvName.setText(item.getWomenName() + "(" + item.getLeaseNo() + ")");
            mTvLeaseName.setText(item.getLeaseName());
            mTvStatus.setText(item.getLeaseStatusName());
            mTvCreateTime.setText("创建时间：" + item.getCreateTime());
            mTvPayRecord.setText("共" + item.getPaidCount() + "条记录");
            mTvPayState.setText("余额");
            mTvPayTotal.setText(item.getBalanceMoney());
            // The unpaid row's text names new renewal records. Its count comes from getUnpaidCount
            // and its amount from getUnpaidSum.
            mTvUnpayRecord.setText("有" + item.getUnpaidCount() + "条新的续租记录");
            mTvUnpayStatus.setText("待付");
            mTvUnpayTotal.setText(item.getUnpaidSum());

            // A getStatus2 value of exactly 2 hides the whole action row; any other value,
            // including 0, shows it. The else branch restores visibility on recycled holders.
            if (item.getStatus2() == 2) {
                mLlDealAction.setVisibility(View.GONE);
            } else {
                mLlDealAction.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Row for codes 4 and 10. The paid row carries the balance, while the unpaid row is reused for
     * pending refunds: refund count, a fixed refund label and the refund sum.
     */
    private final class CancelWaitConfirmViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {
        private TextView mTvName = findViewById(R.id.tv_name);
        private TextView mTvStatus = findViewById(R.id.tv_status);
        private TextView mTvLeaseName = findViewById(R.id.tv_lease_name);
        private TextView mTvCreateTime = findViewById(R.id.tv_create_time);

        private LinearLayoutCompat mLlPay = findViewById(R.id.ll_pay);
        private TextView mTvPayRecord = findViewById(R.id.tv_pay_record);
        private TextView mTvPayState = findViewById(R.id.tv_pay_state);
        private TextView mTvPaySymbol = findViewById(R.id.tv_pay_symbol);
        private TextView mTvPayTotal = findViewById(R.id.tv_pay_total);

        private LinearLayoutCompat mLlUnpay = findViewById(R.id.ll_unpay);
        private TextView mTvUnpayRecord = findViewById(R.id.tv_unpay_record);
        private TextView mTvUnpayStatus = findViewById(R.id.tv_unpay_status);
        private TextView mTvUnpaySymbol = findViewById(R.id.tv_unpay_symbol);
        private TextView mTvUnpayTotal = findViewById(R.id.tv_unpay_total);

        private LinearLayout mLlDealAction = findViewById(R.id.ll_deal_action);
        private ShapeTextView mStvChange = findViewById(R.id.stv_change);


        private CancelWaitConfirmViewHolder() {
            super(R.layout.adapter_lease_cancel_wait_confirm);
        }

        @Override
        public void onBindView(int position) {
            Context context = getContext();
            //检查数据
            LeaseListResponse.ListDTO item = getItem(position);
            if (null == item) {
                return;
            }

            mTvName.setText(item.getWomenName() + "(" + item.getLeaseNo() + ")");
            mTvLeaseName.setText(item.getLeaseName());
            mTvStatus.setText(item.getLeaseStatusName());
            mTvCreateTime.setText("创建时间：" + item.getCreateTime());

            mTvPayRecord.setText("共" + item.getPaidCount() + "条记录");
            mTvPayState.setText("余额");
            mTvPayTotal.setText(item.getBalanceMoney());

            // Here the refund fields, not the unpaid fields, fill the second row, so this layout's
            // unpaid views show refund data.
            mTvUnpayRecord.setText("有" + item.getRefundCount() + "条新的取消套餐记录");
            mTvUnpayStatus.setText("待退");
            mTvUnpayTotal.setText(item.getRefundSum());
        }
    }

    /**
     * Row for codes 5, 11 and 12. It has only the unpaid-style row, filled with the paid count and
     * the refund sum, plus an optional out-of-date notice.
     */
    private final class RentWaitConfirmViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {
        private TextView mTvName = findViewById(R.id.tv_name);
        private TextView mTvStatus = findViewById(R.id.tv_status);
        private TextView mTvLeaseName = findViewById(R.id.tv_lease_name);
        private TextView mTvCreateTime = findViewById(R.id.tv_create_time);

        private LinearLayoutCompat mLlUnpay = findViewById(R.id.ll_unpay);
        private TextView mTvUnpayRecord = findViewById(R.id.tv_unpay_record);
        private TextView mTvUnpayStatus = findViewById(R.id.tv_unpay_status);
        private TextView mTvUnpaySymbol = findViewById(R.id.tv_unpay_symbol);
        private TextView mTvUnpayTotal = findViewById(R.id.tv_unpay_total);

        private LinearLayout mLlOutDateContainer = findViewById(R.id.ll_out_date_container);
        private TextView mTvOutDateTip = findViewById(R.id.tv_out_date_tip);


        private RentWaitConfirmViewHolder() {
            super(R.layout.adapter_lease_rent_wait_confirm);
        }

        @Override
        public void onBindView(int position) {
            Context context = getContext();
            //检查数据
            LeaseListResponse.ListDTO item = getItem(position);
            if (null == item) {
                return;
            }

            mTvName.setText(item.getWomenName() + "(" + item.getLeaseNo() + ")");
            mTvLeaseName.setText(item.getLeaseName());
            mTvStatus.setText(item.getLeaseStatusName());
            mTvCreateTime.setText("创建时间：" + item.getCreateTime());
            // This holder fills the unpaid row's record text from getPaidCount and its amount from
            // getRefundSum, pairing with the fixed refund label set next.
            mTvUnpayRecord.setText("有" + item.getPaidCount() + "条记录");
            mTvUnpayStatus.setText("待退");
            mTvUnpayTotal.setText(item.getRefundSum());

            // The out-of-date container appears only when getStatus2 equals 2, and its tip text is
            // set only then. In the hidden case the tip keeps its previous text, which is not
            // visible while the container is GONE.
            if (item.getStatus2() == 2) {
                mLlOutDateContainer.setVisibility(View.VISIBLE);
                mTvOutDateTip.setText(item.getLastOverDaysName());
            } else {
                mLlOutDateContainer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Row for code 6. It fills the paid summary with the balance and always sets the out-of-date
     * tip, unlike RentWaitConfirmViewHolder, which sets it only for a status2 value of 2.
     */
    private final class OutDateViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {
        private TextView mTvName = findViewById(R.id.tv_name);
        private TextView mTvStatus = findViewById(R.id.tv_status);
        private TextView mTvLeaseName = findViewById(R.id.tv_lease_name);
        private TextView mTvCreateTime = findViewById(R.id.tv_create_time);

        private LinearLayoutCompat mLlPay = findViewById(R.id.ll_pay);
        private TextView mTvPayRecord = findViewById(R.id.tv_pay_record);
        private TextView mTvPayState = findViewById(R.id.tv_pay_state);
        private TextView mTvPaySymbol = findViewById(R.id.tv_pay_symbol);
        private TextView mTvPayTotal = findViewById(R.id.tv_pay_total);

        private LinearLayoutCompat mLlUnpay = findViewById(R.id.ll_unpay);
        private TextView mTvUnpayRecord = findViewById(R.id.tv_unpay_record);
        private TextView mTvUnpayStatus = findViewById(R.id.tv_unpay_status);
        private TextView mTvUnpaySymbol = findViewById(R.id.tv_unpay_symbol);
        private TextView mTvUnpayTotal = findViewById(R.id.tv_unpay_total);

        private LinearLayout mLlOutDateContainer = findViewById(R.id.ll_out_date_container);
        private TextView mTvOutDateTip = findViewById(R.id.tv_out_date_tip);

        private LinearLayoutCompat mLlBindAction = findViewById(R.id.ll_bind_action);
        private ShapeTextView mStvQuitLease = findViewById(R.id.stv_quit_lease);
        private ShapeTextView mStvRent = findViewById(R.id.stv_rent);


        private OutDateViewHolder() {
            super(R.layout.adapter_lease_out_date);
        }

        @Override
        public void onBindView(int position) {
            Context context = getContext();
            //检查数据
            LeaseListResponse.ListDTO item = getItem(position);
            if (null == item) {
                return;
            }

            mTvName.setText(item.getWomenName() + "(" + item.getLeaseNo() + ")");
            mTvLeaseName.setText(item.getLeaseName());
            mTvStatus.setText(item.getLeaseStatusName());
            mTvCreateTime.setText("创建时间：" + item.getCreateTime());
            mTvPayRecord.setText("共" + item.getPaidCount() + "条记录");
            mTvPayState.setText("余额");
            mTvPayTotal.setText(item.getBalanceMoney());
            // The tip is set unconditionally. This holder never changes mLlOutDateContainer's
            // visibility, so whether the tip shows depends on the layout's default.
            mTvOutDateTip.setText(item.getLastOverDaysName());
            // The paid row is filled above and then set GONE on every bind. This holder never
            // makes it visible again, so the paid texts stay hidden.
            mLlPay.setVisibility(View.GONE);
        }
    }

    /**
     * Row for code 7. The paid row shows the paid count with a fixed returned label and the
     * returned sum instead of the balance.
     */
    private final class QuitLeaseViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {
        private TextView mTvName = findViewById(R.id.tv_name);
        private TextView mTvStatus = findViewById(R.id.tv_status);
        private TextView mTvLeaseName = findViewById(R.id.tv_lease_name);
        private TextView mTvCreateTime = findViewById(R.id.tv_create_time);

        private LinearLayoutCompat mLlPay = findViewById(R.id.ll_pay);
        private TextView mTvPayRecord = findViewById(R.id.tv_pay_record);
        private TextView mTvPayState = findViewById(R.id.tv_pay_state);
        private TextView mTvPaySymbol = findViewById(R.id.tv_pay_symbol);
        private TextView mTvPayTotal = findViewById(R.id.tv_pay_total);

        private QuitLeaseViewHolder() {
            super(R.layout.adapter_lease_quit_lease);
        }

        @Override
        public void onBindView(int position) {
            Context context = getContext();
            //检查数据
            LeaseListResponse.ListDTO item = getItem(position);
            if (null == item) {
                return;
            }

            mTvName.setText(item.getWomenName() + "(" + item.getLeaseNo() + ")");
            mTvLeaseName.setText(item.getLeaseName());
            mTvStatus.setText(item.getLeaseStatusName());
            mTvCreateTime.setText("创建时间：" + item.getCreateTime());

            mTvPayRecord.setText("共" + item.getPaidCount() + "条记录");
            mTvPayState.setText("已退");
            mTvPayTotal.setText(item.getReturnedSum());
        }
    }

    /**
     * Row for codes 13 and 14 and for every code not matched earlier in onCreateViewHolder. It
     * shows only the header plus an optional action row. The avatar and arrow images are looked up
     * but not set.
     */
    private final class QuitCancelViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {
        private ImageView mIvAvatar = findViewById(R.id.iv_avatar);
        private TextView mTvName = findViewById(R.id.tv_name);
        private ImageView mIvArrow = findViewById(R.id.iv_arrow);
        private TextView mTvStatus = findViewById(R.id.tv_status);
        private TextView mTvLeaseName = findViewById(R.id.tv_lease_name);
        private TextView mTvCreateTime = findViewById(R.id.tv_create_time);
        private LinearLayout mLlDealAction = findViewById(R.id.ll_deal_action);
        private ShapeTextView mStvQuit = findViewById(R.id.stv_quit);

        private QuitCancelViewHolder() {
            super(R.layout.adapter_lease_quit_cancel);
        }

        @Override
        public void onBindView(int position) {
            Context context = getContext();
            //检查数据
            LeaseListResponse.ListDTO item = getItem(position);
            if (null == item) {
                return;
            }

            mTvName.setText(item.getWomenName() + "(" + item.getLeaseNo() + ")");
            mTvLeaseName.setText(item.getLeaseName());
            mTvStatus.setText(item.getLeaseStatusName());
            mTvCreateTime.setText("创建时间：" + item.getCreateTime());

            // The action row is shown only when the status code is exactly 14. Code 13 and any
            // unlisted code hide it. Because the view type equals the status code, a holder built
            // for 14 is only ever rebound to code-14 records. The explicit GONE still covers
            // holders bound under every other code this class serves.
            if (item.getLeaseStatus2() == 14) {
                mLlDealAction.setVisibility(View.VISIBLE);
            } else {
                mLlDealAction.setVisibility(View.GONE);
            }

        }
    }
}
