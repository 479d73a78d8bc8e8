// Stand-in for Forge's OnlyIn: marks client-only code; the stand-in is a client, so nothing is stripped.
package net.minecraftforge.api.distmarker;

public @interface OnlyIn {
    Dist value();
}
