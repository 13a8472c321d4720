/*
 * Draws a column of particles with OpenGL ES 2.0 from GLSurfaceView's render callbacks.
 * onSurfaceCreated sets the clear colour and builds one Particle per configured slot, with the
 * first slot placed highest. onSurfaceChanged records the aspect ratio. Each onDrawFrame advances
 * every particle by the elapsed wall-clock time, draws them all, and calls the callback once all
 * of them report finished. updateParticles lets callers push per-particle offsets into the
 * particles.
 */
package unnamed;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import java.util.Random;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class ParticleRenderer implements GLSurfaceView.Renderer {

  public final ParticleEffect.ParticleConfig config;
  public final Random random;
  public final float screenHeight;
  public Particle[] particles;
  /**
   * Time of the previous frame in milliseconds; it is seeded at construction, so the first delta
   * counts from then.
   */
  public long lastFrameTime;
  public float aspectRatio = 1.0f;
  public FrameCallbacks.Callback callback;
  /**
   * When set, the next frame reapplies config.clearColor instead of clearing, then resets the
   * flag.
   */
  public boolean backgroundChanged;

  public ParticleRenderer(Context context, ParticleEffect.ParticleConfig config) {
    this.config = config;
    this.random = new Random();
    this.lastFrameTime = System.currentTimeMillis();
    this.screenHeight = context.getResources().getDisplayMetrics().heightPixels;
  }

  public static int compileShader(int type, String shaderCode) {
    int shader = GLES20.glCreateShader(type);
    GLES20.glShaderSource(shader, shaderCode);
    GLES20.glCompileShader(shader);
    return shader;
  }

  /**
   * Both arrays are indexed like particles and need at least that many entries; the loop stops at
   * the first null slot, leaving later particles unchanged.
   */
  public final void updateParticles(float[] normalPassY, float[] normalPassW) {
    if (particles == null) {
      return;
    }
    for (int i = 0; i < particles.length; i++) {
      Particle particle = particles[i];
      if (particle == null) {
        return;
      }

      particle.setOffsets(normalPassY[i], normalPassW[i]);
    }
  }

  @Override
  public void onDrawFrame(GL10 gl) {
    if (backgroundChanged) {
      GLES20.glClearColor(config.clearColor[0],
              config.clearColor[1],
              config.clearColor[2],
              config.clearColor[3]);
      backgroundChanged = false;
    } else {
      GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
    }

    long currentTime = System.currentTimeMillis();
    long deltaTime = currentTime - lastFrameTime;
    lastFrameTime = currentTime;

    boolean finished = true;
    int index = 0;
    // Example with 10 particles: index 5 gives alpha 0.4, so that particle steps at 0.6 times the
    // base rate.
    for (Particle particle : particles) {
      // later particles move slower, down to a fifth of the base speed
      float alpha = index * 1.0f / particles.length * 0.8f;
      particle.step(deltaTime, (1.0f - alpha) * 0.015707964f, aspectRatio);
      // finished stays true only if every particle reports finished during this frame.
      finished &= particle.isFinished();
      index++;
    }

    for (Particle particle : particles) {
      particle.draw();
    }

    // The callback fires on every frame once all particles are finished, not just on the first
    // such frame.
    if (finished && callback != null) {
      callback.onFinished();
    }
  }

  @Override
  public void onSurfaceChanged(GL10 gl, int width, int height) {
    GLES20.glViewport(0, 0, width, height);
    // Width over height, e.g. 1080x1920 gives 0.5625; this value is handed to every Particle.step.
    aspectRatio = (float) width / height;
  }

  @Override
  public void onSurfaceCreated(GL10 gl, EGLConfig config) {
    GLES20.glClearColor(this.config.clearColor[0],
            this.config.clearColor[1],
            this.config.clearColor[2],
            this.config.clearColor[3]);

    particles = new Particle[this.config.particleCount];
    // Each particle spans particleHeight * 2 above its base y; config.particleParams needs at
    // least particleCount entries.
    float particleHeight =
            (this.config.particleSize + this.config.particleGap) / screenHeight;
    float particleSpacing = this.config.particleGap / screenHeight * 2f;
    for (int i = 0; i < particles.length; i++) {
      // Example: gap 10, screen height 1000 and 3 particles give spacing 0.02, so particle 0 sits
      // at -0.92, particle 1 at -0.96 and particle 2 at -1, the lowest value.
      float particleY = -1f + (particles.length - i - 1) * particleSpacing * 2f;
      this.particles[i] =
              new Particle(this.config,
                      this.config.particleParams[i],
                      particleY,
                      particleY + particleHeight * 2f,
                      random);
    }
  }

  public ParticleRenderer setCallback(FrameCallbacks.Callback callback) {
    this.callback = callback;
    return this;
  }
}
