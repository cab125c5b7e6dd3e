/*
 * Checks BaseAdapter's position mapping through two of its subclasses, binding rows into a
 * RecyclerView parent inside a bare activity. With a header, row 0 is the header and the data
 * items shift down by one. Without a header, positions equal list indexes and a second addDatas
 * page appends to the first. A shown footer adds one trailing row.
 */
package com.ixvafen.wowoshop.base;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.ixvafen.wowoshop.R;
import com.ixvafen.wowoshop.adapter.MingXiAdapter;
import com.ixvafen.wowoshop.adapter.PurchaseAdapter;
import com.ixvafen.wowoshop.beans.MingXiBean;
import com.ixvafen.wowoshop.beans.PurchaseBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class BaseAdapterTest {
    private final Activity activity = Robolectric.setupActivity(Activity.class);
    private final RecyclerView parent = new RecyclerView(activity);

    {
        parent.setLayoutManager(new LinearLayoutManager(activity));
    }

    /**
     * Creates and binds a holder the way RecyclerView would. It takes the view type for the
     * position so that header and item rows each get their own layout, then reads the text of one
     * child view.
     */
    private String bind(RecyclerView.Adapter adapter, int position, int id) {
        RecyclerView.ViewHolder holder = adapter.createViewHolder(parent, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    private static PurchaseBean purchase(int type, String amount) {
        PurchaseBean bean = new PurchaseBean();
        bean.change_type = type;
        bean.change_amount = amount;
        return bean;
    }

    @Test
    public void withAHeaderItemsStartAtPositionOne() {
        TextView header = new TextView(activity);
        header.setText("余额");
        PurchaseAdapter adapter = new PurchaseAdapter(activity, header);
        // Two items after the header give a count of 3, with the header at 0 and the items at 1
        // and 2. The purchase helper sets only change_type and change_amount, so types 1 and 2 are
        // checked through the labels they bind.
        adapter.addDatas(Arrays.asList(purchase(1, "100"), purchase(2, "30")), 2);

        assertEquals(3, adapter.getItemCount());
        assertEquals(BaseAdapter.TYPE_HEADER, adapter.getItemViewType(0));
        assertEquals(BaseAdapter.TYPE_ITEM, adapter.getItemViewType(2));
        assertEquals("充值", bind(adapter, 1, R.id.item_type));
        assertEquals("30", bind(adapter, 2, R.id.item_money));
        assertEquals("提现", bind(adapter, 2, R.id.item_type));
    }

    @Test
    public void withoutAHeaderPositionIsTheIndexAndPagesAppend() {
        MingXiAdapter adapter = new MingXiAdapter(activity);
        MingXiBean first = new MingXiBean();
        first.change_amount = "12.5";
        MingXiBean second = new MingXiBean();
        second.change_reason = "订单返利";
        // Page 1 and then page 2: the second call adds to the first instead of replacing it, which
        // leaves two items.
        adapter.addDatas(Arrays.asList(first), 1);
        adapter.addDatas(Arrays.asList(second), 2);

        assertEquals(2, adapter.getItemCount());
        assertEquals(BaseAdapter.TYPE_ITEM, adapter.getItemViewType(0));
        assertEquals("12.5", bind(adapter, 0, R.id.item_money));
        assertEquals("订单返利", bind(adapter, 1, R.id.item_content));
    }

    @Test
    public void aShownFooterIsTheLastRow() {
        MingXiAdapter adapter = new MingXiAdapter(activity);
        adapter.addDatas(Arrays.asList(new MingXiBean()), 1);
        // One item plus the footer makes 2, with the footer at position 1.
        adapter.setShowFooter(true);
        assertEquals(2, adapter.getItemCount());
        assertEquals(BaseAdapter.TYPE_FOOTER, adapter.getItemViewType(1));
    }
}
