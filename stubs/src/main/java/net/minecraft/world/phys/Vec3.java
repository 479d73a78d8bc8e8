// Stand-in for Minecraft's Vec3: an immutable vector with real math.
package net.minecraft.world.phys;

public class Vec3 {
    public static final Vec3 ZERO = new Vec3(0, 0, 0);
    public final double f_82479_, f_82480_, f_82481_;

    public Vec3(double x, double y, double z) {
        f_82479_ = x;
        f_82480_ = y;
        f_82481_ = z;
    }

    public double m_7096_() { return f_82479_; }

    public double m_7098_() { return f_82480_; }

    public double m_7094_() { return f_82481_; }

    public Vec3 m_82490_(double s) { return new Vec3(f_82479_ * s, f_82480_ * s, f_82481_ * s); }

    public Vec3 m_82520_(double x, double y, double z) { return new Vec3(f_82479_ + x, f_82480_ + y, f_82481_ + z); }

    public Vec3 m_82549_(Vec3 v) { return m_82520_(v.f_82479_, v.f_82480_, v.f_82481_); }

    public Vec3 m_82546_(Vec3 v) { return m_82520_(-v.f_82479_, -v.f_82480_, -v.f_82481_); }

    public double m_82526_(Vec3 v) { return f_82479_ * v.f_82479_ + f_82480_ * v.f_82480_ + f_82481_ * v.f_82481_; }

    public double length() { return Math.sqrt(m_82526_(this)); }

    /** A vector too short to have a direction normalises to zero, as in the game. */
    public Vec3 m_82541_() { return length() < 1.0E-4 ? ZERO : m_82490_(1 / length()); }

    @Override
    public String toString() { return String.format("%.2f %.2f %.2f", f_82479_, f_82480_, f_82481_); }
}
