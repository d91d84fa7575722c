// Replacement for BackgroundLibrary (com.noober.background): builds shape backgrounds in code (a GradientDrawable
// with corners, solid or gradient fill and stroke).
package com.noober.background.drawable;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/**
 * Builds only a rectangle with corners, a solid or gradient fill and a plain stroke; the library
 * builder's dashes, state lists and ripples are not offered.
 */
public class DrawableCreator {

    public static class Builder {
        private float cornersRadius = 0;
        /** Per-corner radii (bottom-left, bottom-right, top-left, top-right), or null. */
        private float[] corners;
        private Integer solidColor;
        private float strokeWidth = 0;
        private int strokeColor = 0;
        private int[] gradientColors;
        private int gradientAngle = 0;

        public Builder setCornersRadius(float cornersRadius) {
            this.cornersRadius = cornersRadius;
            this.corners = null;
            return this;
        }

        public Builder setCornersRadius(float bottomLeftRadius, float bottomRightRadius, float topLeftRadius, float topRightRadius) {
            this.corners = new float[]{bottomLeftRadius, bottomRightRadius, topLeftRadius, topRightRadius};
            return this;
        }

        public Builder setSolidColor(int solidColor) {
            this.solidColor = solidColor;
            return this;
        }

        public Builder setStrokeWidth(float strokeWidth) {
            this.strokeWidth = strokeWidth;
            return this;
        }

        public Builder setStrokeColor(int strokeColor) {
            this.strokeColor = strokeColor;
            return this;
        }

        public Builder setGradientColor(int startColor, int endColor) {
            this.gradientColors = new int[]{startColor, endColor};
            return this;
        }

        public Builder setGradientColor(int startColor, int centerColor, int endColor) {
            this.gradientColors = new int[]{startColor, centerColor, endColor};
            return this;
        }

        /**
         * Direction of the gradient in degrees: 0 left to right, 90 bottom to top, and so on.
         */
        public Builder setGradientAngle(int gradientAngle) {
            this.gradientAngle = gradientAngle;
            return this;
        }

        public Drawable build() {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.RECTANGLE);
            if (corners != null) {
                float bl = corners[0];
                float br = corners[1];
                float tl = corners[2];
                float tr = corners[3];
                // GradientDrawable takes x/y pairs clockwise from the top-left corner.
                drawable.setCornerRadii(new float[]{tl, tl, tr, tr, br, br, bl, bl});
            } else if (cornersRadius > 0) {
                drawable.setCornerRadius(cornersRadius);
            }
            if (gradientColors != null) {
                drawable.setColors(gradientColors);
                drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
                drawable.setOrientation(orientation(gradientAngle));
            } else if (solidColor != null) {
                drawable.setColor(solidColor);
            }
            if (strokeWidth > 0) {
                drawable.setStroke((int) strokeWidth, strokeColor);
            }
            return drawable;
        }

        private static GradientDrawable.Orientation orientation(int angle) {
            // Angles that are not multiples of 45 are rounded down to the step below rather than
            // refused: 100 gives step 2, BOTTOM_TOP, and -90 becomes 270, step 6, TOP_BOTTOM.
            switch (((angle % 360) + 360) % 360 / 45) {
                case 1:
                    return GradientDrawable.Orientation.BL_TR;
                case 2:
                    return GradientDrawable.Orientation.BOTTOM_TOP;
                case 3:
                    return GradientDrawable.Orientation.BR_TL;
                case 4:
                    return GradientDrawable.Orientation.RIGHT_LEFT;
                case 5:
                    return GradientDrawable.Orientation.TR_BL;
                case 6:
                    return GradientDrawable.Orientation.TOP_BOTTOM;
                case 7:
                    return GradientDrawable.Orientation.TL_BR;
                default:
                    return GradientDrawable.Orientation.LEFT_RIGHT;
            }
        }
    }
}
