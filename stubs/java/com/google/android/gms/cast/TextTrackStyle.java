// Stand-in for the Google Cast SDK's TextTrackStyle: how the cast device draws text tracks.
package com.google.android.gms.cast;

public final class TextTrackStyle {
    public static final int EDGE_TYPE_OUTLINE = 1;

    private int backgroundColor;
    private int edgeColor;
    private int edgeType;
    private float fontScale = 1.0f;
    private int foregroundColor;

    public int getBackgroundColor() { return backgroundColor; }
    public void setBackgroundColor(int color) { backgroundColor = color; }
    public int getEdgeColor() { return edgeColor; }
    public void setEdgeColor(int color) { edgeColor = color; }
    public int getEdgeType() { return edgeType; }
    public void setEdgeType(int type) { edgeType = type; }
    public float getFontScale() { return fontScale; }
    public void setFontScale(float scale) { fontScale = scale; }
    public int getForegroundColor() { return foregroundColor; }
    public void setForegroundColor(int color) { foregroundColor = color; }
}
