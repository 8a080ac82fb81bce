/*
 * Fills the goods header from the details request. setData must give the goods id before the view
 * is created, because onCreateView starts the request with that id and the stored token. The reply
 * sets the name and price, then adds one radio button per colour of each type, each tagged with a
 * SelectGoodsTypeBean. Only changes made after the first check are posted on the default EventBus.
 */
package com.example.dudumall.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.example.dudumall.R;
import com.example.dudumall.RxJava.JavaBeanRequest;
import com.example.dudumall.RxJava.RxNoHttp;
import com.example.dudumall.RxJava.SimpleSubscriber;
import com.example.dudumall.bean.GoodsDetails;
import com.example.dudumall.bean.SelectGoodsTypeBean;
import com.example.dudumall.net.Connector;
import com.example.dudumall.utils.SharedStorage;
import com.yolanda.nohttp.rest.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * Top half of the goods page: name, price, the types to choose from (each type id with each of its
 * colours; a choice is posted as a SelectGoodsTypeBean) and the quantity ed_num.
 */
public class GoodsInfoTopFragment extends Fragment {
    private String gid;
    private TextView tvGoodsName;
    private TextView tvGoodsPrice;
    private RadioGroup rgGoodsType;

    public void setData(String gid) {
        this.gid = gid;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_goods_info_top, container, false);
        tvGoodsName = (TextView) view.findViewById(R.id.tv_goods_name);
        tvGoodsPrice = (TextView) view.findViewById(R.id.tv_goods_price);
        rgGoodsType = (RadioGroup) view.findViewById(R.id.rg_goods_type);
        // Uses the gid from setData, so that call must come before the fragment's view is created.
        getData(SharedStorage.sharedRead(getActivity(), "tokens"), gid);
        return view;
    }

    private void getData(String tk, String gid) {
        String url = Connector.my_GOODS_DETAILS_URL + "tk=" + tk + "&gid=" + gid;
        RxNoHttp.request(getActivity(), new JavaBeanRequest<>(url, GoodsDetails.class),
                new SimpleSubscriber<Response<GoodsDetails>>() {
                    @Override
                    public void onNext(Response<GoodsDetails> response) {
                        GoodsDetails.MapBean.GoodsBean goods = response.get().getMap().getGoods();
                        tvGoodsName.setText(goods.getGoodsName());
                        // The price is shown after a ¥ sign, exactly as the reply gives it.
                        tvGoodsPrice.setText("¥" + goods.getPrice());
                        // Clears earlier buttons so that a repeated reply does not append a second
                        // set.
                        rgGoodsType.removeAllViews();
                        for (GoodsDetails.MapBean.GoodsBean.GoodsAttrBean attr : goods.getGoodsAttr()) {
                            // Splitting on commas gives one button per colour; for example, a type
                            // with color "红,蓝" yields two buttons sharing that type's id, and
                            // spaces around commas are kept.
                            for (String color : attr.getColor().split(",")) {
                                RadioButton radioButton = new RadioButton(getActivity());
                                radioButton.setText(color);
                                radioButton.setTag(new SelectGoodsTypeBean(attr.getId(), color));
                                rgGoodsType.addView(radioButton);
                            }
                        }
                        // The first type is the one the goods page starts with.
                        rgGoodsType.check(rgGoodsType.getChildAt(0).getId());
                        // The listener is attached after the first check, so that initial
                        // selection is not posted. RadioGroup gives each button without an id a
                        // generated one, and findViewById(checkedId) uses it to fetch the button's
                        // tag.
                        rgGoodsType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(RadioGroup group, int checkedId) {
                                EventBus.getDefault().post(group.findViewById(checkedId).getTag());
                            }
                        });
                    }
                }, false);
    }
}
