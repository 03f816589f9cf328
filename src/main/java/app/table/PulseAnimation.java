/*
 * Animates a node by tinting its fill and shifting it diagonally, peaking halfway and returning by
 * the end. start records the origin, colour and per-channel direction, update applies the effect
 * for a progress value, and reset restores the recorded state. update and reset depend on start
 * having run first, since they read what it stores. A listener, if given, hears start and reset.
 */
package app.table;

import java.awt.Color;

final class PulseAnimation implements b.animation.Animation {

    private final NodeView node;

    private final long id;

    private double originX;

    private double originY;

    private Color baseColor;

    private int redDelta;

    private int greenDelta;

    private int blueDelta;

    private final AnimationListener listener;

    PulseAnimation(final NodeView node, final long id, final AnimationListener listener) {
        this.node = node;
        this.id = id;
        this.listener = listener;
    }

    public void start() {
        final boolean flag = NodeView.alternateFlow;
        this.originX = this.node.getX();
        this.originY = this.node.getY();
        this.baseColor = this.node.getFillColor();
        final int red = this.baseColor.getRed();
        final int green = this.baseColor.getGreen();
        final int blue = this.baseColor.getBlue();
        // Each channel moves 100 toward the far end of its range. Above 128 it darkens, otherwise
        // it lightens. For example, red 200 at progress 0.5 becomes 150.
        this.redDelta = ((red > 128) ? -100 : 100);
        if (flag) {
            if (red > 128) {
                this.redDelta = 100;
            }
        }
        this.greenDelta = ((green > 128) ? -100 : 100);
        if (flag) {
            if (green > 128) {
                this.greenDelta = 100;
            }
        }
        this.blueDelta = ((blue > 128) ? -100 : 100);
        if (flag) {
            if (blue > 128) {
                this.blueDelta = 100;
            }
        }
        if (this.listener != null) {
            this.listener.animationStarted(this.node);
        }
    }

    public void update(double progress) {
        // This folds progress so the effect rises up to 0.5 and falls back by 1.0. At the peak the
        // node is shifted 5 units in both x and y.
        if (0.5 <= progress) {
            progress = 1.0 - progress;
        }
        // Each channel is shifted by progress times its delta, truncated toward zero, then
        // clamped; for example, blue 50 at progress 0.3 becomes 50 + 30 = 80.
        this.node.setFillColor(new Color(this.clampColor(this.baseColor.getRed() + (int)(progress * this.redDelta)), this.clampColor(this.baseColor.getGreen() + (int)(progress * this.greenDelta)), this.clampColor(this.baseColor.getBlue() + (int)(progress * this.blueDelta))));
        this.node.setLocation(this.originX + progress * 10.0, this.originY + progress * 10.0);
    }

    public void reset() {
        if (this.listener != null) {
            // The listener hears the finish before the node is restored, so it still sees the last
            // animated state.
            this.listener.animationFinished(this.node);
        }
        // Restores the colour and position saved by start, wherever update last left the node.
        this.node.setFillColor(this.baseColor);
        this.node.setLocation(this.originX, this.originY);
    }

    public long getId() {
        return this.id;
    }

    /**
     * Keeps each channel within 0 to 255, since the Color constructor throws for values outside
     * that range.
     */
    private int clampColor(final int value) {
        if (value < 0) {
            return 0;
        }
        if (value > 255) {
            return 255;
        }
        return value;
    }
}
