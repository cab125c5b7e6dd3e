package com.ixvafen.wowoshop.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixvafen.wowoshop.R;
import com.ixvafen.wowoshop.adapter.ProvinceAdapter;
import com.ixvafen.wowoshop.base.SwipeRefreshActivity;
import com.ixvafen.wowoshop.beans.ProvinceBean;
import com.ixvafen.wowoshop.presenter.ProvincePresenter;
import com.ixvafen.wowoshop.utils.StringUtil;
import com.ixvafen.wowoshop.utils.TextUtil;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * 门店地址：列表选省（res/raw/region.json），再选市、区县，填写详细地址，确定后把整条地址以
 * "address" 返回给商家入驻。
 */
public class BusShopAddressActivity extends SwipeRefreshActivity<ProvincePresenter, ProvinceAdapter, ProvinceBean> {

    /**
     * region.json 的一项：省名、其下的市；市名、其下的区县
     */
    static class Region {
        String name;
        List<Region> city;
        List<String> area;
    }

    private List<Region> regions;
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
        tvRegion = (TextView) findViewById(R.id.tv_region);
        editAddress = (EditText) findViewById(R.id.edit_address);
        findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String street = editAddress.getText().toString().trim();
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
        if (regions == null) {
            try (Reader reader = new InputStreamReader(getResources().openRawResource(R.raw.region), StandardCharsets.UTF_8)) {
                regions = new Gson().fromJson(reader, new TypeToken<List<Region>>() {
                }.getType());
            } catch (Exception e) {
                regions = new ArrayList<>();
            }
        }
        List<ProvinceBean> provinces = new ArrayList<>();
        for (Region r : regions) {
            ProvinceBean bean = new ProvinceBean();
            bean.name = r.name;
            provinces.add(bean);
        }
        addNews(provinces, page);
    }

    /**
     * 选中省份后依次弹出市、区县的选择
     */
    @Override
    public void onItemClick(View view, int position) {
        if (position < 0 || position >= regions.size()) {
            return;
        }
        final Region p = regions.get(position);
        choose("选择城市", p.city, new Picked() {
            @Override
            public void picked(final Region c) {
                final List<Region> areas = new ArrayList<>();
                for (String name : c.area) {
                    Region a = new Region();
                    a.name = name;
                    areas.add(a);
                }
                choose("选择区县", areas, new Picked() {
                    @Override
                    public void picked(Region a) {
                        province = p.name;
                        city = c.name;
                        county = a.name;
                        TextUtil.setText(tvRegion, region());
                    }
                });
            }
        });
    }

    interface Picked {
        void picked(Region region);
    }

    private void choose(String title, final List<Region> list, final Picked picked) {
        String[] names = new String[list.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = list.get(i).name;
        }
        new AlertDialog.Builder(this).setTitle(title).setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                picked.picked(list.get(which));
            }
        }).setNegativeButton("取消", null).show();
    }

    /**
     * 省 市 区县（直辖市省名与市名相同，只写一次）
     */
    private String region() {
        return province.equals(city) ? city + " " + county : province + " " + city + " " + county;
    }
}
