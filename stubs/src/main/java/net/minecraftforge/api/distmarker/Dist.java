// Stand-in for Forge's Dist: which kind of game is running (here always the client).
package net.minecraftforge.api.distmarker;

public enum Dist { CLIENT, DEDICATED_SERVER }
