/*
 * Holds the settings for an on-screen guide and shows it through the SmartGuide chain in one of
 * three forms. Builder collects values through chained setters, and build copies them into a
 * GuideConfig. The caller then runs one show method. Each show method starts the chain from the
 * stored activity, passes the title, and supplies two anonymous factories: one for the guide view
 * and one for the highlight area. It then attaches the listener and ends with NnNonN00. The
 * factories read the config's fields when their NnnNN0 runs, not when the chain is assembled, so
 * field changes made before that call still take effect.
 */
package app.overlay;

import app.highlight.HighlightArea;

import aiven.guide.view.SmartGuide;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.zy.gamapp.App;

// 配置类，用于存储指南(引导)的不同配置选项，供SmartGuide API使用
public class GuideConfig {
    public int offsetY;
    public float marginX;
    public int layoutId;
    /**
     * The same listener instance is handed to N0onNN0oo by all three show methods.
     */
    public SmartGuide.o0oN0o0on_2 listener;
    // 默认未设置
    public int unsetValue = Integer.MIN_VALUE;
    /**
     * Read only by the two ViewGuide-based methods, showSecondaryGuide and showTertiaryGuide;
     * showPrimaryGuide never uses it.
     */
    public View targetView;
    public String title;
    // 偏移量
    public int offsetX;
    public SmartGuide.AlignX gravityX;
    public SmartGuide.AlignY gravityY;
    public SmartGuide.AlignY alignY;
    public SmartGuide.AlignX alignX;
    public int cornerRadius;
    public int highlightPadding;
    /**
     * Filled by build from Builder.offsetX and passed to setOffsetXCopy in every guide factory.
     */
    public int offsetXCopy;
    /**
     * Filled by build from Builder.requestCode and given to HighlightArea.setGroupId.
     */
    public int groupId;
    public float alpha;
    public float textSize;
    public float marginY;
    public Activity activity;
    /**
     * Used only by showTertiaryGuide, together with activity, in setStyle.
     */
    public int styleRes;

    /**
     * Builds an ImageGuide rather than a ViewGuide, so targetView, layoutId and styleRes are
     * ignored here. The first telveRo argument is the literal Integer.MIN_VALUE, not unsetValue.
     */
    public void showPrimaryGuide() {
        SmartGuide.Nn00nNNo(activity)
                .telveRo(Integer.MIN_VALUE)
                .nNnonoNN(title)
                .Nn00nNNo(new SmartGuide.NnnNN0_2<ImageGuide>() {
                    @Override
                    public ImageGuide NnnNN0() {
                        // setEnabled(false) appears only in this variant, and this is the only
                        // factory that applies gravityX and gravityY to the guide itself.
                        ImageGuide arrowDirection = ImageGuide.create()
                                .setAlignX(gravityX)
                                .setAlignY(gravityY)
                                .setEnabled(false)
                                .setTextSize(textSize)
                                .setAlpha(alpha)
                                .setOffset(offsetX, offsetY)
                                .setOffsetXCopy(offsetXCopy);
                        return arrowDirection;
                    }
                })
                .nonn0on(new SmartGuide.n0onNnnnn_2() {
                    @Override
                    public HighlightArea NnnNN0() {
                        // The highlight factory is identical in all three show methods. It is
                        // built on the application instance from App.getInstance() rather than on
                        // the activity, and it uses groupId, alignX/alignY,
                        // highlightPadding/cornerRadius and marginX/marginY.
                        return HighlightArea.create(App.getInstance())
                                .setGroupId(groupId)
                                .setAlign(alignX, alignY)
                                .setPaddingAndRadius(highlightPadding, cornerRadius)
                                .setMargin(marginX, marginY);
                    }
                })
                .N0onNN0oo(listener)
                .NnNonN00();
    }

    /**
     * Unlike the other two methods, this one passes unsetValue to telveRo, so its first argument
     * depends on what build copied into that field.
     */
    public void showSecondaryGuide() {
        SmartGuide.Nn00nNNo(activity)
                .telveRo(unsetValue)
                .nNnonoNN(title)
                .nNnonoNN(new SmartGuide.NnnNN0_2<ViewGuide>() {
                    @Override
                    public ViewGuide NnnNN0() {
                        // The view guide is tied to targetView and layoutId. If targetView was
                        // never set, build leaves it null.
                        ViewGuide customView = ViewGuide.create()
                                .setTargetView(targetView)
                                .setOffset(offsetX, offsetY)
                                .setOffsetXCopy(offsetXCopy)
                                .setLayoutId(layoutId)
                                .setTextSize(textSize)
                                .setAlpha(alpha);
                        return customView;
                    }
                })
                .nonn0on(new SmartGuide.n0onNnnnn_2() {
                    @Override
                    public HighlightArea NnnNN0() {
                        return HighlightArea.create(App.getInstance())
                                .setGroupId(groupId)
                                .setAlign(alignX, alignY)
                                .setPaddingAndRadius(highlightPadding, cornerRadius)
                                .setMargin(marginX, marginY);
                    }
                })
                .N0onNN0oo(listener)
                .NnNonN00();
    }

    /**
     * Same chain as showSecondaryGuide, except that telveRo gets the literal Integer.MIN_VALUE and
     * the ViewGuide also gets setStyle(activity, styleRes).
     */
    public void showTertiaryGuide() {
        SmartGuide.Nn00nNNo(activity)
                .telveRo(Integer.MIN_VALUE)
                .nNnonoNN(title)
                .nNnonoNN(new SmartGuide.NnnNN0_2<ViewGuide>() {
                    @Override
                    public ViewGuide NnnNN0() {
                        // setStyle is called before the offset and layout setters, with the same
                        // activity the chain started from.
                        ViewGuide customView = ViewGuide.create()
                                .setTargetView(targetView)
                                .setStyle(activity, styleRes)
                                .setOffset(offsetX, offsetY)
                                .setOffsetXCopy(offsetXCopy)
                                .setLayoutId(layoutId)
                                .setTextSize(textSize)
                                .setAlpha(alpha);
                        return customView;
                    }
                })
                .nonn0on(new SmartGuide.n0onNnnnn_2() {
                    @Override
                    public HighlightArea NnnNN0() {
                        return HighlightArea.create(App.getInstance())
                                .setGroupId(groupId)
                                .setAlign(alignX, alignY)
                                .setPaddingAndRadius(highlightPadding, cornerRadius)
                                .setMargin(marginX, marginY);
                    }
                })
                .N0onNN0oo(listener)
                .NnNonN00();
    }

    // 构造器
    public static class Builder {
        public int textColor;
        public String title;
        public SmartGuide.AlignX alignX;
        public SmartGuide.AlignY alignY;
        public float marginY;
        public int padding;
        public float marginX;
        public Activity activity;
        public int layoutId;
        public SmartGuide.AlignX gravityX;
        /**
         * Integer.MIN_VALUE is the only non-zero default in Builder. Through build it becomes
         * config.unsetValue, so it matches GuideConfig's own default unless setOffsetY is called.
         */
        public int offsetY = Integer.MIN_VALUE;
        public int requestCode;
        public float alpha;
        public SmartGuide.AlignY gravityY;

        public int cornerRadius;
        public View targetView;
        public int highlightPadding;
        public int styleRes;
        public int offsetX;
        /**
         * Created once per Builder. Each build call writes into and returns this same instance, so
         * two builds from one Builder share a single config object.
         */
        public GuideConfig config = new GuideConfig();
        public SmartGuide.o0oN0o0on_2 listener;

        /**
         * The activity must be non-null before any show method runs, because each chain starts
         * from it.
         */
        public Builder(Activity activity) {
            this.activity = activity;
        }

        /**
         * requireActivity throws IllegalStateException when the fragment is not attached, so this
         * constructor must be called while the fragment is attached.
         */
        public Builder(Fragment fragment) {
            this.activity = fragment.requireActivity();
        }

        /**
         * Copies every Builder field into the config on each call, so values set after an earlier
         * build are picked up by the next one. textColor and the highlight/padding/gravity values
         * are stored under the config names shown on each line, and the show methods read the
         * config names.
         */
        public GuideConfig build() {
            config.activity = this.activity;
            config.targetView = this.targetView;
            config.groupId = this.requestCode;
            config.styleRes = this.styleRes;
            config.title = this.title;
            config.layoutId = this.layoutId;
            config.offsetXCopy = this.offsetX;
            config.unsetValue = this.offsetY;
            config.textSize = this.textSize;
            config.alpha = this.alpha;
            config.offsetX = this.textColor;
            config.offsetY = this.highlightPadding;
            config.gravityX = this.alignX;
            config.gravityY = this.alignY;
            config.alignX = this.gravityX;
            config.alignY = this.gravityY;
            config.highlightPadding = this.cornerRadius;
            config.cornerRadius = this.padding;
            config.marginX = this.marginX;
            config.marginY = this.marginY;
            config.listener = this.listener;
            return config;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Declared among the setters; it defaults to 0.0f and reaches the guide views through
         * config.textSize.
         */
        public float textSize;

        public Builder setTextSize(float textSize) {
            this.textSize = textSize;
            return this;
        }

        public Builder setTextColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public Builder setLayoutId(int layoutId) {
            this.layoutId = layoutId;
            return this;
        }

        public Builder setStyleRes(int styleRes) {
            this.styleRes = styleRes;
            return this;
        }

        public Builder setGravityX(SmartGuide.AlignX gravityX) {
            this.gravityX = gravityX;
            return this;
        }

        public Builder setAlignX(SmartGuide.AlignX alignX) {
            this.alignX = alignX;
            return this;
        }

        public Builder setTargetView(View targetView) {
            this.targetView = targetView;
            return this;
        }

        public Builder setListener(SmartGuide.o0oN0o0on_2 listener) {
            this.listener = listener;
            return this;
        }


        /**
         * The value ends up as config.groupId and is used only as the highlight area's group id.
         */
        public Builder setRequestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        public Builder setAlpha(float alpha) {
            this.alpha = alpha;
            return this;
        }

        /**
         * Overrides the Integer.MIN_VALUE default. After build the value appears as
         * config.unsetValue, which only showSecondaryGuide reads.
         */
        public Builder setOffsetY(int offsetY) {
            this.offsetY = offsetY;
            return this;
        }

        public Builder setMarginY(float marginY) {
            this.marginY = marginY;
            return this;
        }

        public Builder setAlignY(SmartGuide.AlignY alignY) {
            this.alignY = alignY;
            return this;
        }

        public Builder setPadding(int padding) {
            this.padding = padding;
            return this;
        }

        public Builder setHighlightPadding(int highlightPadding) {
            this.highlightPadding = highlightPadding;
            return this;
        }

        public Builder setCornerRadius(int cornerRadius) {
            this.cornerRadius = cornerRadius;
            return this;
        }

        public Builder setMarginX(float marginX) {
            this.marginX = marginX;
            return this;
        }

        public Builder setGravityY(SmartGuide.AlignY gravityY) {
            this.gravityY = gravityY;
            return this;
        }

        /**
         * After build this value appears as config.offsetXCopy, not config.offsetX.
         */
        public Builder setOffsetX(int offsetX) {
            this.offsetX = offsetX;
            return this;
        }
    }
}
