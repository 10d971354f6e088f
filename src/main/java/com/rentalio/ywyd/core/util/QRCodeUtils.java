/*
 * Renders text into QR code bitmaps with ZXing. QRCodeWriter encodes the content into a BitMatrix,
 * each matrix cell is copied into an int pixel array in row-major order, and the array is written
 * into an ARGB_8888 bitmap. The plain variant takes charset, error level, margin and colours as
 * parameters, and returns null on empty content, a negative size or an encoding failure. The logo
 * variant always uses UTF-8 and level H. It replaces a square in the centre with a scaled logo,
 * sized through the static IMAGE_HALFWIDTH.
 */
package com.rentalio.ywyd.core.util;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.Hashtable;

/**
 * 生成二维码工具类
 *
 */
@SuppressWarnings("FieldCanBeLocal")
public class QRCodeUtils {

    //图片中间LOGO的图片(宽)
    private static int IMAGE_HALFWIDTH = 50;

    /**
     * 生成默认参数的二维码
     *
     * @param content 二维码包含的内容
     * @param width   二维码图片宽度
     * @param height  二维码图片高度
     * @return
     */
    public static Bitmap createQRCodeBitmap(String content, int width, int height) {
        // Defaults are UTF-8, error correction level H, a margin of 2 modules and black on white.
        return createQRCodeBitmap(content, width, height, "UTF-8", "H", "2",
                Color.BLACK, Color.WHITE);
    }

    /**
     * 生成用户自行设置各种参数的二维码
     *
     * @param content   二维码包含的内容
     * @param width     二维码图片宽度
     * @param height    二维码图片高度
     * @param character_set 字符集/字符转码格式 (支持格式:{@code CharacterSetECI})
     * @param error_correction 容错级别 (支持级别:{@code ErrorCorrectionLevel})
     * @param margin    空白边距 (可修改, 靠近四个角的小方块)
     * @param color_black  黑色色块
     * @param color_white      白色色块
     * @return 生成二维码图片
     */
    public static Bitmap createQRCodeBitmap(String content, int width, int height,
                                            String character_set, String error_correction, String margin,
                                            int color_black, int color_white) {
        /** 1.参数合法性判断 **/
        // 字符串内容判空
        if (TextUtils.isEmpty(content)) {
            // Empty or null content gives null instead of an empty code.
            return null;
        }

        // 宽和高>=0
        if (width < 0 || height < 0) {
            // Only negative sizes are rejected here; zero passes on to the encoder.
            return null;
        }

        try {
            /** 2.设置二维码相关配置,生成BitMatrix(位矩阵)对象 **/
            Hashtable<EncodeHintType, String> hints = new Hashtable<>();

            // 字符转码格式设置
            if (!TextUtils.isEmpty(character_set)) {
                hints.put(EncodeHintType.CHARACTER_SET, character_set);
            }
            // 容错级别设置
            if (!TextUtils.isEmpty(error_correction)) {
                // The level is passed as its name string, such as "H", not as an
                // ErrorCorrectionLevel constant.
                hints.put(EncodeHintType.ERROR_CORRECTION, error_correction);
            }
            // 空白边距设置
            if (!TextUtils.isEmpty(margin)) {
                hints.put(EncodeHintType.MARGIN, margin);
            }
            // 生成BitMatrix(位矩阵)对象
            BitMatrix bitMatrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);


            /** 3.创建像素数组,并根据BitMatrix(位矩阵)对象为数组元素赋颜色值 **/
            int[] pixels = new int[width * height];
            // Pixel (i, j) goes to index j * width + i, so for width 300 the cell (10, 2) lands at
            // 610, matching the stride of width given to setPixels below.
            for (int j = 0; j < height; j++) {
                for (int i = 0; i < width; i++) {
                    // bitMatrix.get(x,y)方法返回true是黑色色块，false是白色色块
                    if (bitMatrix.get(i, j)) {
                        pixels[j * width + i] = color_black;// 设置黑色色块像素
                    } else {
                        pixels[j * width + i] = color_white;
                    }
                }
            }



            /** 4.创建Bitmap对象,根据像素数组设置Bitmap每个像素点的颜色值,并返回Bitmap对象 **/
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // The stride equals width because the array holds exactly one row of width pixels per
            // line.
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);


            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 生成带Logo的二维码
     *
     * @param content 二维码内容
     * @param logo    Logo 的Bitmap
     * @return
     */
    public static Bitmap createQRCodeWithLogo(String content, Bitmap logo) {
        // This overload uses a 500 px square, which sets IMAGE_HALFWIDTH to 50 and makes the logo
        // about 100 px wide.
        return createQRCodeWithLogo(content, 500, logo);
    }

    /**
     * 创建带Logo的二维码
     *
     * @param content   二维码内容
     * @param codeWidth 二维码的宽
     * @param logo      logo图像
     * @return
     */
    public static Bitmap createQRCodeWithLogo(String content, int codeWidth, Bitmap logo) {

        try {
            // 二维码中间logo的宽
            IMAGE_HALFWIDTH = codeWidth / 10;

            // 1.生成二维码bitmap参数的集合，即Hashtable
            Hashtable<EncodeHintType, Object> hst = new Hashtable<EncodeHintType, Object>();              // UTF-8
            hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // H
            hst.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);

            // 2.生成一个位矩阵BitMatrix
            // hst 参数可以指定 null
            BitMatrix bm = new QRCodeWriter().encode(
                    content, BarcodeFormat.QR_CODE, codeWidth, codeWidth, hst);


            // 3.根据位矩阵数据，生成位图数据
            int width = bm.getWidth();

            int height = bm.getHeight();

            // 二维码的中心点
            int halfHeight = height / 2;                  // 中心高度
            // The centre is taken from the matrix size reported by the encoder.
            int halfWidth = width / 2;                    // 中心宽度
            // 创建一个图片的矩阵，缩放规则可以任意制定,在上面指定对图片的宽高就好了。
            Matrix m = new Matrix();
            // The scale factors stretch the logo to 2 * IMAGE_HALFWIDTH on each side; a 200x100
            // logo with half-width 50 gets sx = 0.5 and sy = 1.0, so its aspect ratio is not kept.
            float sx = 2 * (float) IMAGE_HALFWIDTH / logo.getWidth();        // X的缩放系数
            float sy = 2 * (float) IMAGE_HALFWIDTH / logo.getHeight();        // Y 的缩放系数
            m.setScale(sx, sy);// 3.设置缩放比例
            // Bitmap.createBitmap(BitMap1,起始截取的x坐标，起始截取的y坐标，需要截取的宽度，需要截取的高度，matrix矩阵对象，包含参数信息);
            logo = Bitmap.createBitmap(logo, 0, 0, logo.getWidth(), logo.getHeight(), m, false);

            int[] pixels = new int[codeWidth * codeWidth];

            // 逐行遍历每个像素
            for (int y = 0; y < codeWidth; y++) {
                for (int x = 0; x < codeWidth; x++) {
                    // 如果二维码中包含了需要放入logo的区域
                    if (x > halfWidth - IMAGE_HALFWIDTH && x < halfWidth + IMAGE_HALFWIDTH &&
                            y > halfHeight - IMAGE_HALFWIDTH && y < halfHeight + IMAGE_HALFWIDTH) {
                        // The bounds are strict, so with codeWidth 500 (centre 250, half-width 50)
                        // x runs from 201 to 299 and reads logo columns 1 to 99, staying inside
                        // the roughly 100 px scaled logo.
                        pixels[y * codeWidth + x] = logo.getPixel
                                (x - halfWidth + IMAGE_HALFWIDTH, y - halfHeight + IMAGE_HALFWIDTH);
                    } else {
                        // Outside the logo square the colours are fixed black and white; this
                        // method has no colour parameters.
                        if (bm.get(x, y)) {
                            pixels[y * codeWidth + x] = Color.BLACK;
                        } else {
                            pixels[y * codeWidth + x] = Color.WHITE;
                        }
                    }
                }
            }

            Bitmap bitmap = Bitmap.createBitmap(codeWidth, codeWidth, Bitmap.Config.ARGB_8888);

            bitmap.setPixels(pixels, 0, codeWidth, 0, 0, codeWidth, codeWidth);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        // An encoding failure is printed and gives null.
        return null;
    }

}
