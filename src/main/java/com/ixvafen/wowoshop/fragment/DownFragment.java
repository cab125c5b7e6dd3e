/*
 * Shows a QR code for the app's download address, built from Net.HOST, with the app name and a
 * caption below it. showCode and createCode are static and are also used by PayFragment on the
 * same layout. createCode encodes with zxing and paints the result pixel by pixel. While setting
 * up its views, the fragment also hands its code container to OrcodeActivity through a static
 * field.
 */
package com.ixvafen.wowoshop.fragment;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.ixvafen.wowoshop.R;
import com.ixvafen.wowoshop.activity.OrcodeActivity;
import com.ixvafen.wowoshop.base.ToolBarFragment;
import com.ixvafen.wowoshop.network.Net;
import com.ixvafen.wowoshop.presenter.DownPresenter;
import com.ixvafen.wowoshop.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 下载二维码：应用的下载地址
 */
public class DownFragment extends ToolBarFragment<DownPresenter> {

    /**
     * 应用下载地址（随服务器地址设置）
     */
    public static String downloadUrl() {
        // The address is built on every call, so it follows whatever Net.HOST holds at that
        // moment.
        return Net.HOST + "/wowoshang/download";
    }

    public static DownFragment newInstance(Bundle bundle) {
        DownFragment fragment = new DownFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_orcode;
    }

    @Override
    public DownPresenter createPresenter() {
        return new DownPresenter();
    }

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        // PayFragment stores its container in ll_pay under the same view id, so OrcodeActivity can
        // reach either page's code area.
        OrcodeActivity.ll_down = view.findViewById(R.id.ll_code);
        showCode(view, downloadUrl(), getString(R.string.app_name), "扫一扫，下载窝窝商");
    }

    /**
     * 在 ui_fragment_orcode 的 iv_code 里画出 content 的二维码，下面写名称和说明
     */
    static void showCode(View view, String content, String name, String caption) {
        ImageView ivCode = view.findViewById(R.id.iv_code);
        // The code is 240 dp square, converted to pixels; for example, density 3.0 gives 720 px.
        int size = (int) (240 * view.getResources().getDisplayMetrics().density);
        // With null or empty content, iv_code keeps what the layout shows. If encoding fails,
        // createCode returns null and setImageBitmap(null) clears the image.
        if (!StringUtil.isEmpty(content)) {
            ivCode.setImageBitmap(createCode(content, size));
        }
        ((TextView) view.findViewById(R.id.tv_name)).setText(name == null ? "" : name);
        ((TextView) view.findViewById(R.id.tv_caption)).setText(caption);
    }

    /**
     * zxing：QRCodeWriter 编码成 BitMatrix，再逐点画成黑白的 Bitmap
     */
    public static Bitmap createCode(String content, int size) {
        // UTF-8 lets non-ASCII content be encoded, and MARGIN 1 keeps the quiet zone to one module
        // instead of zxing's wider default.
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, 1);
        try {
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
            // The size is read back from the matrix rather than assumed to equal the requested
            // size.
            int width = matrix.getWidth();
            int height = matrix.getHeight();
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Row-major layout: the pixel at (x, y) sits at y * width + x, so with width
                    // 720 the point (5, 2) lands at index 1445.
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        } catch (WriterException e) {
            // Content that cannot be encoded yields null, which callers must handle.
            return null;
        }
    }
}
