/*
 * Text span that paints its characters with a linear color gradient instead of a flat color. The
 * colors and direction sit in fields set by the constructors or setters. updateDrawState builds a
 * new LinearGradient shader from them on each draw, so a setter change shows up on the next draw.
 */
package com.tencent.qcloud.tuicore.view;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public class LinearGradientFontSpan extends MetricAffectingSpan {

  private int startColor = Color.BLUE;
  private int endColor = Color.RED;

  private int mSize;
  private LinearGradientFontSpan.GradientDirection gradientDirection = LinearGradientFontSpan.GradientDirection.LEFT;

  public enum GradientDirection {
    LEFT, TOP, RIGHT, BOTTOM
  }

  public LinearGradientFontSpan() {

  }

  /**
   * A true flag maps to LEFT, a horizontal run, and false to TOP, a vertical run; RIGHT and BOTTOM
   * can only be chosen through the other constructor or the setter.
   */
  public LinearGradientFontSpan(int startColor, int endColor, boolean horizontal) {
    super();
    this.startColor = startColor;
    this.endColor = endColor;
    this.gradientDirection = horizontal ? GradientDirection.LEFT : GradientDirection.TOP;
  }

  public LinearGradientFontSpan(int startColor, int endColor, GradientDirection gradientDirection) {
    super();
    this.startColor = startColor;
    this.endColor = endColor;
    this.gradientDirection = gradientDirection;
  }

  public void setEndColor(int endColor) {
    this.endColor = endColor;
  }

  public void setGradientDirection(GradientDirection gradientDirection) {
    this.gradientDirection = gradientDirection;
  }

  public void setStartColor(int startColor) {
    this.startColor = startColor;
  }

  /**
   * Left empty because the span changes only colors, not text size or metrics.
   */
  @Override
  public void updateMeasureState(TextPaint paint) {
  }

  @Override
  public void updateDrawState(TextPaint paint) {
    LinearGradient linearGradient;
    // Text height from ascent to descent; ascent is negative, so ascent -20 and descent 5 give 25,
    // the distance over which TOP and BOTTOM stretch the gradient.
    float baseLine = paint.descent() - paint.ascent();
    // RIGHT and BOTTOM swap the end points of LEFT and TOP, so startColor lands on the far side;
    // CLAMP extends the edge colors past the end points.
    switch (gradientDirection) {
      case LEFT:
        linearGradient = new LinearGradient(0, 0, mSize, 0, startColor, endColor, Shader.TileMode.CLAMP);
        break;
      case TOP:
        linearGradient = new LinearGradient(0, 0, 0, baseLine, startColor, endColor, Shader.TileMode.CLAMP);
        break;
      case RIGHT:
        linearGradient = new LinearGradient(mSize, 0, 0, 0, startColor, endColor, Shader.TileMode.CLAMP);
        break;
      case BOTTOM:
        linearGradient = new LinearGradient(0, baseLine, 0, 0, startColor, endColor, Shader.TileMode.CLAMP);
        break;
      default:
        linearGradient = new LinearGradient(0, 0, mSize, 0, startColor, endColor, Shader.TileMode.CLAMP);
    }
    paint.setShader(linearGradient);
  }
}
