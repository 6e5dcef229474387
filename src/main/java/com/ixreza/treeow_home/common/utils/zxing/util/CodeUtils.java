/*
 * Decodes barcode text from a Bitmap with ZXing. parseCode copies the pixels into an
 * RGBLuminanceSource and tries a HybridBinarizer, then a GlobalHistogramBinarizer, on the same
 * source. Both passes use one MultiFormatReader configured by createDecodeHints. A null bitmap, an
 * empty bitmap or two failed passes all return null.
 */
package com.ixreza.treeow_home.common.utils.zxing.util;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * 二维码/条码解析
 */
public final class CodeUtils {

    private CodeUtils() {
    }

    /**
     * The zxing hints used for every decode: all common 1D/2D formats, UTF-8, TRY_HARDER.
     */
    public static Map<DecodeHintType, Object> createDecodeHints() {
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        List<BarcodeFormat> formats = new ArrayList<>();
        formats.add(BarcodeFormat.QR_CODE);
        formats.add(BarcodeFormat.DATA_MATRIX);
        formats.add(BarcodeFormat.AZTEC);
        formats.add(BarcodeFormat.PDF_417);
        formats.add(BarcodeFormat.CODE_128);
        formats.add(BarcodeFormat.CODE_39);
        formats.add(BarcodeFormat.EAN_13);
        formats.add(BarcodeFormat.EAN_8);
        formats.add(BarcodeFormat.UPC_A);
        // Only readers for these formats are tried, which also bounds the decode time.
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        return hints;
    }

    /**
     * 解析图片中的二维码/条码
     *
     * @return the decoded text, or null when the bitmap holds no readable code
     */
    public static String parseCode(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (width <= 0 || height <= 0) {
            return null;
        }
        // One int per pixel, e.g. a 1000x1000 bitmap needs 1,000,000 ints (about 4 MB).
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        LuminanceSource source = new RGBLuminanceSource(width, height, pixels);
        MultiFormatReader reader = new MultiFormatReader();
        reader.setHints(createDecodeHints());
        // HybridBinarizer thresholds by local blocks; GlobalHistogramBinarizer uses one threshold
        // for the whole image and gives images the first pass missed a second chance.
        Result result = decode(reader, new BinaryBitmap(new HybridBinarizer(source)));
        if (result == null) {
            result = decode(reader, new BinaryBitmap(new GlobalHistogramBinarizer(source)));
        }
        return result == null ? null : result.getText();
    }

    private static Result decode(MultiFormatReader reader, BinaryBitmap binaryBitmap) {
        try {
            // decodeWithState keeps the hints from setHints, unlike decode(BinaryBitmap), which
            // resets them.
            return reader.decodeWithState(binaryBitmap);
        } catch (ReaderException e) {
            // Any ReaderException (not found, checksum or format) becomes null, which lets
            // parseCode try the second binarizer.
            return null;
        } finally {
            // Runs on success and failure alike, so the second pass starts from a reset reader.
            reader.reset();
        }
    }
}
