/*
 * Draws freehand strokes, optionally filled with a bitmap through one of two shader slots chosen
 * by brush type. Touch callbacks grow currentStroke as a path, and the superclass commits it on
 * release. onDraw renders the undoable history through the view matrix and the live stroke in raw
 * view coordinates; during export it renders the committed stroke list instead. drawStroke fits
 * the shader to the viewport, or to the bounds plus rotation for the live stroke.
 */
package com.zhihu.android.picture.editor.shape;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.zhihu.daily.android.R;
import com.zhihu.android.picture.editor.shape.brush.BitmapBrush;
import com.zhihu.android.picture.editor.shape.brush.Brush;
import com.zhihu.android.picture.editor.shape.stroke.Stroke;
import com.zhihu.android.picture.util.GeometryUtils;

public class BrushDrawingView extends VisualDrawingView<Stroke> {

    private static int defaultBrushSize;

    private Paint strokePaint;

    /**
     * Slot for brush type 0 (secondaryShader serves type 1). Strokes look up the slot by their own
     * type at draw time, so a new bitmap for a type restyles older strokes of that type.
     */
    private BitmapShader primaryShader;

    private BitmapShader secondaryShader;

    private Matrix shaderMatrix;

    private int brushType;

    public BrushDrawingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        strokePaint = new Paint();
        shaderMatrix = new Matrix();
        brushType = 0;

        if (!this.isInEditMode()) {
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setStrokeCap(Paint.Cap.ROUND);
            strokePaint.setStrokeJoin(Paint.Join.ROUND);

            // use software layer
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);

            if (defaultBrushSize == 0) {
                defaultBrushSize = getContext().getResources().getDimensionPixelSize(R.dimen.picture_paint_size_default);
            }

            // Overrides the width that the superclass constructor read from picture_paint_size.
            setStrokeWidth(defaultBrushSize);
        }
    }

    /**
     * Set this before setBrush, which files the bitmap by type, and before a stroke starts, since
     * the stroke records the type.
     */
    public void setBrushType(int type) {
        this.brushType = type;
    }

    public int getBrushType() {
        return brushType;
    }

    @Override
    public void setBrush(Brush brush) {
        super.setBrush(brush);

        if (brush instanceof BitmapBrush) {
            Bitmap bitmap = ((BitmapBrush) brush).getBitmap();
            if (bitmap != null && !bitmap.isRecycled()) {
                switch (brushType) {
                    case 0:
                        primaryShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
                        break;
                    case 1:
                        secondaryShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
                        break;
                    default:
                        // Only types 0 and 1 have slots; another type throws, but only when a
                        // usable bitmap brush is set.
                        throw new IllegalArgumentException("Unknown brush type");
                }
            }
        }
    }

    @Override
    public void onTouchGesture(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY, boolean multiPointer) {
        // The first callback only starts the path at the down position; later callbacks append e2.
        // The stroke is committed in onTouchRelease.
        if (currentStroke == null) {
            // The stroke keeps the brush and type in effect when the gesture began.
            currentStroke = new Stroke(getBrush(), brushType);
            Path path = currentStroke.getPath();
            path.reset();
            path.moveTo(e1.getX(), e1.getY());
        } else {
            currentStroke.getPath().lineTo(e2.getX(), e2.getY());
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Exporting draws the committed `strokes` list without a path matrix. On screen,
        // strokeHistory is drawn through matrix.
        if (isExporting()) {
            for (Stroke stroke : strokes) {
                drawStroke(stroke, null, matrix, canvas);
            }

        } else {
            for (Stroke stroke : strokeHistory) {
                drawStroke(stroke, matrix, matrix, canvas);
            }

            if (currentStroke != null) {
                drawStroke(currentStroke, null, null, canvas);
            }
        }
    }

    /**
     * pathMatrix transforms the canvas for the path. viewMatrix only picks the shader geometry:
     * null means the current stroke, using boundsRect plus rotation; otherwise viewportRect is
     * used.
     */
    private void drawStroke(Stroke stroke, Matrix pathMatrix, Matrix viewMatrix, Canvas canvas) {
        Path path = stroke.getPath();
        Brush brush = stroke.getBrush();
        // The width is divided by the scale recorded on the stroke at release.
        strokePaint.setStrokeWidth(getScaledStrokeWidth(stroke.getScale()));

        // set shader
        Shader shader;

        switch (stroke.getBrushType()) {
            case 0:
                shader = primaryShader;
                break;
            case 1:
                shader = secondaryShader;
                break;
            default:
                shader = null;
        }

        // Cleared first so a stroke without a shader does not inherit the previous stroke's
        // shader.
        strokePaint.setShader(null);
        if (shader != null && brush instanceof BitmapBrush) {
            Bitmap bitmap = ((BitmapBrush) brush).getBitmap();
            if (bitmap != null && !bitmap.isRecycled()) {
                shaderMatrix.reset();

                RectF r = viewMatrix == null ? boundsRect : viewportRect; // viewMatrix == null means it's from current stroke
                float rotation = getImageRotation();
                float width = r.width();

                if (GeometryUtils.isQuarterRotation(rotation) && viewMatrix == null)
                    width = r.height();

                // Maps the bitmap's center onto r's center and scales it to span r's width, or r's
                // height for quarter turns of the live stroke. Example: a 500 px wide bitmap over
                // a 1000 px wide r scales by 2. CLAMP stretches edge pixels beyond the bitmap.
                float scale = width / bitmap.getWidth();

                float x = r.centerX();
                float y = r.centerY();

                shaderMatrix.postTranslate(-bitmap.getWidth() / 2f, -bitmap.getHeight() / 2f);

                if (viewMatrix == null)
                    shaderMatrix.postRotate(rotation);

                shaderMatrix.postScale(scale, scale);
                shaderMatrix.postTranslate(x, y);

                shader.setLocalMatrix(shaderMatrix);
                strokePaint.setShader(shader);
            }
        }

        // drawing path
        canvas.save();
        if (pathMatrix != null) {
            canvas.concat(pathMatrix);
        }

        canvas.drawPath(path, strokePaint);
        canvas.restore();
    }
}
