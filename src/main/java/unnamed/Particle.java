package unnamed;

import android.opengl.GLES20;

import java.util.Random;

/**
 * One particle of a ParticleRenderer: a bar that rises from its bottom to its top, a quarter turn
 * of its phase, and is drawn as a solid rectangle in the particle colour.
 */
public class Particle {
    public final ParticleEffect.ParticleConfig config;
    public final float speed;
    public final float bottom;
    public final float top;
    public float phase;
    public float position;
    public float yOffset;
    public float widthOffset;

    public Particle(ParticleEffect.ParticleConfig config, float speed, float bottom, float top, Random random) {
        this.config = config;
        this.speed = speed;
        this.bottom = bottom;
        this.top = top;
        this.phase = random.nextFloat() * 0.1f;
    }

    public void setOffsets(float yOffset, float widthOffset) {
        this.yOffset = yOffset;
        this.widthOffset = widthOffset;
    }

    public void step(long deltaTime, float stepAngle, float aspectRatio) {
        phase = Math.min((float) (Math.PI / 2), phase + deltaTime * stepAngle * speed);
        position = (float) Math.sin(phase);
    }

    public boolean isFinished() {
        return phase >= Math.PI / 2;
    }

    /**
     * Clears the particle's rectangle of the viewport to its colour.
     */
    public void draw() {
        int[] viewport = new int[4];
        GLES20.glGetIntegerv(GLES20.GL_VIEWPORT, viewport, 0);
        float y = bottom + (top - bottom) * position + yOffset;
        int height = Math.max(1, (int) ((top - bottom) / 2f * viewport[3]));
        int width = Math.max(1, (int) ((1f + widthOffset) * viewport[2] / 2f));
        GLES20.glEnable(GLES20.GL_SCISSOR_TEST);
        GLES20.glScissor((viewport[2] - width) / 2, (int) ((y + 1f) / 2f * viewport[3]), width, height);
        float[] color = config.particleColor;
        GLES20.glClearColor(color[0], color[1], color[2], color[3]);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        GLES20.glDisable(GLES20.GL_SCISSOR_TEST);
        float[] clear = config.clearColor;
        GLES20.glClearColor(clear[0], clear[1], clear[2], clear[3]);
    }
}
