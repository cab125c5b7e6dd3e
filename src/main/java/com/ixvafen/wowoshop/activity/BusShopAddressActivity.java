/*
 * Lets a merchant pick a store address as province, city and county plus a street line, and
 * returns it to the caller. loadData fills the swipe-refresh list with province names read from
 * the region data. Tapping a row opens a city dialog and then a county dialog, and only the county
 * pick writes province, city and county together. The confirm button checks that a county was
 * picked and a street was typed, then puts the joined text under the "address" extra with
 * RESULT_OK and finishes.
 */
package com.ixvafen.wowoshop.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvafen.wowoshop.R;
import com.ixvafen.wowoshop.adapter.ProvinceAdapter;
import com.ixvafen.wowoshop.base.SwipeRefreshActivity;
import com.ixvafen.wowoshop.beans.ProvinceBean;
import com.ixvafen.wowoshop.presenter.ProvincePresenter;
import com.ixvafen.wowoshop.utils.StringUtil;
import com.ixvafen.wowoshop.utils.TextUtil;
import com.ixvafen.wowoshop.wheel.AddressInitTask;

import java.util.ArrayList;
import java.util.List;

/**
 * 门店地址：列表选省（res/raw/region.json），再选市、区县，填写详细地址，确定后把整条地址以
 * "address" 返回给商家入驻。
 */
public class BusShopAddressActivity extends SwipeRefreshActivity<ProvincePresenter, ProvinceAdapter, ProvinceBean> {

    /**
     * Parsed region tree, loaded on the first loadData and reused on later refreshes; list
     * positions index straight into it, so row order must match its order.
     */
    private List<AddressInitTask.Province> regions;
    /**
     * Assigned together only in the county callback, so county still being null means no full
     * selection has been made yet.
     */
    private String province, city, county;
    TextView tvRegion;
    EditText editAddress;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_bus_shop_address;
    }

    @Override
    protected String provideTitle() {
        return "门店地址";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public ProvincePresenter createPresenter() {
        return new ProvincePresenter();
    }

    @Override
    protected ProvinceAdapter provideAdapter() {
        return new ProvinceAdapter(this);
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        tvRegion = findViewById(R.id.tv_region);
        editAddress = findViewById(R.id.edit_address);
        findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String street = editAddress.getText().toString().trim();
                // Checking county alone is enough because the three parts are always set at the
                // same moment.
                if (county == null) {
                    snb("请选择省市区");
                    return;
                }
                if (StringUtil.isEmpty(street)) {
                    snb("请填写详细地址");
                    return;
                }
                setResult(RESULT_OK, new Intent().putExtra("address", region() + " " + street));
                finish();
            }
        });
    }

    /**
     * ProvincePresenter.getList 不发请求也不填数据，省份由这里从 region.json 读出后填入。
     */
    @Override
    public void loadData() {
        super.loadData();
        // A null load result becomes an empty list, so the loop below and the bounds check in
        // onItemClick still work.
        if (regions == null) {
            regions = AddressInitTask.regions(this);
            if (regions == null) {
                regions = new ArrayList<>();
            }
        }
        List<ProvinceBean> provinces = new ArrayList<>();
        for (AddressInitTask.Province r : regions) {
            ProvinceBean bean = new ProvinceBean();
            bean.name = r.name;
            provinces.add(bean);
        }
        // Each call rebuilds the whole province list from the cached regions and hands it to
        // addNews with the current page.
        addNews(provinces, page);
    }

    /**
     * 选中省份后依次弹出市、区县的选择
     */
    @Override
    public void onItemClick(View view, int position) {
        // Ignores positions that do not map to a loaded province.
        if (position < 0 || position >= regions.size()) {
            return;
        }
        final AddressInitTask.Province p = regions.get(position);
        List<String> cities = new ArrayList<>();
        for (AddressInitTask.City c : p.city) {
            cities.add(c.name);
        }
        choose("选择城市", cities, new Picked() {
            @Override
            public void picked(int which) {
                // which is the dialog item index, and it equals the city index because the names
                // were added in p.city order.
                final AddressInitTask.City c = p.city.get(which);
                // The area list itself is the dialog's item list, so the county is read back from
                // that same list by index.
                choose("选择区县", c.area, new Picked() {
                    @Override
                    public void picked(int which) {
                        province = p.name;
                        city = c.name;
                        county = c.area.get(which);
                        TextUtil.setText(tvRegion, region());
                    }
                });
            }
        });
    }

    interface Picked {
        void picked(int which);
    }

    /**
     * Shows a plain list dialog; a tap forwards the item index to picked, while cancel closes it
     * with no callback.
     */
    private void choose(String title, List<String> names, final Picked picked) {
        new AlertDialog.Builder(this).setTitle(title).setItems(names.toArray(new String[names.size()]),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        picked.picked(which);
                    }
                }).setNegativeButton("取消", null).show();
    }

    /**
     * 省 市 区县（直辖市省名与市名相同，只写一次）
     */
    private String region() {
        // Example: province "A", city "A", county "C" gives "A C"; province "A", city "B", county
        // "C" gives "A B C".
        return province.equals(city) ? city + " " + county : province + " " + city + " " + county;
    }
}
