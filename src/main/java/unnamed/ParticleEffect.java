package unnamed;

/**
 * A particle effect drawn by ParticleRenderer.
 */
public class ParticleEffect {
    /**
     * The effect's settings: colours in RGBA from 0 to 1, sizes in pixels, and one speed factor
     * per particle.
     */
    public static class ParticleConfig {
        public float[] clearColor = {0f, 0f, 0f, 1f};
        public float[] particleColor = {1f, 1f, 1f, 1f};
        public int particleCount;
        public float particleSize;
        public float particleGap;
        public float[] particleParams;
    }
}
