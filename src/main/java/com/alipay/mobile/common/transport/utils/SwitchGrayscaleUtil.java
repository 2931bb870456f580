/*
 * Decides whether this device falls inside a gray rollout by comparing the trailing characters of
 * its utdid with a comma-separated list of thresholds read from the config center; two random
 * ratio checks sit alongside. String entry points parse the list and hand the int array to
 * matchGrayscale, where reverse mode lets negative thresholds select the complementary range.
 * isGrayscaleHitWithTags adds A/B tagging through SwitchTagBizUtil by halving the configured range
 * and recording which half the device landed in.
 */
package com.alipay.mobile.common.transport.utils;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.Random;

public class SwitchGrayscaleUtil {
    /**
     * 根据utdid的grayscale设定，是否命中本次开关
     */
    public final static boolean matchGrayscaleList(String utdid, String s) {
        return matchGrayscaleListWithMode(utdid, s, false);
    }

    public final static boolean matchGrayscaleArray(String utdid, int[] grayscale) {
        return matchGrayscale(utdid, grayscale, false);
    }

    /**
     * 反向版本
     */
    public final static boolean matchGrayscaleListReverse(String utdid, String s) {
        return matchGrayscaleListWithMode(utdid, s, true);
    }

    /**
     * 反向版本
     */
    public final static boolean matchGrayscaleArrayReverse(String utdid, int[] grayscale) {
        return matchGrayscale(utdid, grayscale, true);
    }

    /**
     * Each utdid character, counted from the end, maps to its 1-based position in BASE64_MAP (0 if
     * absent) and must not exceed the threshold at the same position counted back from entry
     * min(array length, utdid length); the first failure returns false. Example: thresholds
     * {64,32} and a utdid ending "x5": '5' gives 6 <= 32 and 'x' gives 34 <= 64, so it hits.
     */
    public final static boolean matchGrayscale(String utdid, int[] grayscale, boolean mode) {
        if (grayscale != null && grayscale.length > 0) {
            // An array made only of 64 (or only of -64 in reverse mode) means full rollout and
            // hits without looking at the utdid, even a null one.
            boolean grayscale_zero = true;
            for (int i = 0; i < grayscale.length; i++) {
                if (mode) {
                    if (grayscale[i] == -64) {
                        continue;
                    } else {
                        grayscale_zero = false;
                        break;
                    }
                } else {
                    if (grayscale[i] == 64) {
                        continue;
                    } else {
                        grayscale_zero = false;
                        break;
                    }
                }
            }
            if (grayscale_zero) {
                return true;
            }
        }

        // A last threshold of 0 switches the item off, and a utdid shorter than two characters
        // never matches.
        if (utdid != null && utdid.length() >= 2 && grayscale != null && grayscale.length != 0 && grayscale[grayscale.length - 1] != 0) {
            final String BASE64_MAP = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ+/";
            int grayscale_len = grayscale.length;
            if (grayscale_len > utdid.length()) {
                grayscale_len = utdid.length();
            }
            for (int grayscale_index = 1, utdid_index = 0; utdid_index < grayscale_len; utdid_index++, grayscale_index++) {
                int num = BASE64_MAP.indexOf(utdid.charAt(utdid.length() - grayscale_index)) + 1;
                int temp_grayscale_value = grayscale[grayscale_len - grayscale_index];

                // In reverse mode a negative threshold t inverts the test: the device passes only
                // when num > t + 64, so -60 passes positions 5..64. Non-negative thresholds use
                // the normal test even in reverse mode.
                if (mode && temp_grayscale_value < 0) {

                    if (num <= (temp_grayscale_value + 64)) {
                        return false;
                    }
                } else {
                    if (num > temp_grayscale_value) {
                        return false;
                    }
                }
            }
            return true;
        } else {
            return false;
        }
    }

    public final static boolean matchGrayscaleListWithMode(String utdid, String s, boolean mode) {
        // "0" never matches; "-1" never matches in normal mode but is parsed like any other list
        // in reverse mode.
        if (TextUtils.equals(s, "0") || (!mode && TextUtils.equals(s, "-1"))) {
            return false;
        }

        // A null list or a non-numeric entry throws here and is logged, giving false.
        try {
            String[] splited = s.split(",");
            int[] grayscale = new int[splited.length];
            for (int i = 0; i < grayscale.length; i++) {
                grayscale[i] = Integer.parseInt(splited[i]);
            }
            return matchGrayscale(utdid, grayscale, mode);
        } catch (Throwable e) {
            TransportLogger.errorWithThrowable("SwitchGrayscaleUtil", "grayscaleUtdid exception", e);
        }
        return false;
    }

    /**
     * 使用utdid判断是否命中
     */
    public final static boolean isGrayscaleHit(SwitchItems.SwitchItem s, boolean reverse) {
        // The utdid comes from DeviceInfo, so for a given config value the result is the same on
        // every call on this device.
        String grayscales = TransportConfigure.ConfigCenter.getInstance().getStringValue(s);
        return matchGrayscaleListWithMode(DeviceInfo.UtdidProvider.getUtdid(), grayscales, reverse);
    }

    /**
     * 使用utdid判断是否命中
     */
    public final static boolean isGrayscaleHitReverse(SwitchItems.SwitchItem s) {
        return isGrayscaleHit(s, true);
    }

    /**
     * 判断是否命中百分比
     */
    public static boolean isUtdidInPercent(String utdid, int percent) {
        // Only the last two utdid characters count, converted by StringToNumberUtil and reduced
        // mod 100; a suffix converting to 37 hits for percent 50 but not for 30.
        if (percent >= 100) {
            return true;
        } else if (percent <= 0) {
            return false;
        } else {
            if (!TextUtils.isEmpty(utdid) && utdid.length() >= 2) {
                String suffix = utdid.substring(utdid.length() - 2);
                long utdidLong = StringToNumberUtil.toLong(suffix);
                return (utdidLong % 100) < percent;
            } else {
                return false;
            }
        }
    }

    /**
     * 判断是否命中百分比
     */
    public final static boolean isHitRatio(String ratio) {
        // Expects "hits-total", e.g. "1-10" for a one-in-ten chance; ratio must be non-null
        // because split runs outside the try.
        String[] array = ratio.split("-");
        if (array.length != 2) {
            return false;
        }
        try {
            int a = Integer.parseInt(array[0]); // 命中比例
            if (a <= 0) {
                return false;
            }
            int r = Integer.parseInt(array[1]); // 总比例
            return randomHit(r, a);
        } catch (Exception x) {
            TransportLogger.logThrowable("SwitchGrayscaleUtil", x);
        }
        return false;
    }

    /**
     * 随机百分比命中
     */
    public final static boolean randomHit(int total, int current) {
        try {
            // Integer division: total 10 with current 3 gives 3, so the chance is 1/3 rather than
            // 3/10; current 0, or a quotient of 0 or less, throws and is caught, giving false.
            total = total / current;
            Random ran = new Random();
            int x = ran.nextInt(total);
            return (x == 0) ? true : false;
        } catch (Exception x) {
            TransportLogger.logThrowable("SwitchGrayscaleUtil", x);
        }
        return false;
    }

    public static final boolean isGrayscaleHitWithTags(SwitchItems.SwitchItem s) {
        String grayscales = TransportConfigure.ConfigCenter.getInstance().getStringValue(s);
        // The tag path below parses the list itself, so the "0" and "-1" shortcuts of
        // matchGrayscaleListWithMode do not apply; "0" still fails because its last threshold is
        // 0.
        if (TextUtils.isEmpty(grayscales)) {
            return false;
        }

        SwitchTagBizUtil.SwitchTagConfig switchTagConfig = SwitchTagBizUtil.getSwitchTagConfig(s.getConfigName());
        if (switchTagConfig == null) {
            return isGrayscaleHitNormal(s);
        } else {
            if (!switchTagConfig.tagEnabled) {
                boolean hit = isGrayscaleHitNormal(s);
                recordSwitchTag(hit, s.getConfigName(), SwitchTagBizUtil.SwTagValueSuffix.TAG_NORMAL);
                return hit;
            } else {
                String[] splitedArray = grayscales.split(",");
                if (splitedArray.length <= 0) {
                    return false;
                }
                int[] intSplitedArray = new int[splitedArray.length];
                int srcGrayscale = 0;
                try {
                    for (int i = 0; i < intSplitedArray.length; i++) {
                        intSplitedArray[i] = Integer.parseInt(splitedArray[i]);
                    }
                    srcGrayscale = intSplitedArray[intSplitedArray.length - 1];
                    // A last threshold of 0 or 1 is too small to halve, so the plain match is used
                    // and tagged normal.
                    if (srcGrayscale <= 1) {
                        boolean hit = matchGrayscaleArray(DeviceInfo.UtdidProvider.getUtdid(), intSplitedArray);
                        recordSwitchTag(hit, s.getConfigName(), SwitchTagBizUtil.SwTagValueSuffix.TAG_NORMAL);
                        return hit;
                    }
                } catch (NumberFormatException e) {
                    TransportLogger.warnWithThrowable("SwitchGrayscaleUtil", "parseInt splitedArray exception = " + e.toString(), e);
                    return false;
                }
                // Only the last threshold is halved, on a copy so the full array stays for the A
                // check (33 becomes 16). With "64,32": a final character at position 10 passes 16,
                // is tagged B and hits; position 20 fails 16 but passes 32, so it is tagged A yet
                // reported as not hit; position 40 gets no tag.
                int grayscaleTemp = srcGrayscale / 2;
                int[] intSplitedArrayTemp = Arrays.copyOf(intSplitedArray, intSplitedArray.length);
                intSplitedArrayTemp[intSplitedArrayTemp.length - 1] = grayscaleTemp;

                //先判断是否命中一半的灰度，命中的上报B并返回命中；
                //未命中的再判断是否命中完整灰度，命中的上报A，但不算命中
                boolean hit = matchGrayscaleArray(DeviceInfo.UtdidProvider.getUtdid(), intSplitedArrayTemp);
                if (hit) {
                    recordSwitchTag(hit, s.getConfigName(), SwitchTagBizUtil.SwTagValueSuffix.TAG_B);
                    return hit;
                } else {
                    boolean hitTemp = matchGrayscaleArray(DeviceInfo.UtdidProvider.getUtdid(), intSplitedArray);
                    if (hitTemp) {
                        recordSwitchTag(hitTemp, s.getConfigName(), SwitchTagBizUtil.SwTagValueSuffix.TAG_A);
                    }
                }
                return false;
            }
        }
    }

    public static final void recordSwitchTag(boolean hit, String key, SwitchTagBizUtil.SwTagValueSuffix tag) {
        // Misses are never tagged.
        if (!hit) {
            return;
        }
        SwitchTagBizUtil.addSwitchTag(key, tag);
    }


    //灰度不做具体的采样，只根据utdid判断是否命中灰度用户
    public static final boolean isGrayscaleHitNormal(SwitchItems.SwitchItem s) {
        return isGrayscaleHit(s, false);
    }
}
