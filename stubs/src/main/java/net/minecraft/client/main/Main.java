// Stand-in for Minecraft's client entry point: loads the mod, logs one player in, then reads one console command a line.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import com.google.gson.JsonParser;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Camera;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

import org.lwjgl.glfw.GLFW;

public class Main {
    static final String HELP = "tick [N], status, eat ITEM, hold [ITEM], use, click TEXT, point X Y, tooltip ITEM, key LETTER, grab [TICKS],"
            + " tp X Y Z [YAW PITCH], place BLOCK X Y Z, spawn item|mob X Y Z, fall BLOCKS, hurt AMOUNT, heal AMOUNT, burn, seen, relog, gamemode MODE, render, quit";
    private static int mouseX, mouseY;

    /**
     * Only a --gameDir given as the first argument is read and the rest are ignored; Minecraft's
     * Main parses its options in any order and runs the game window instead of reading console
     * lines.
     */
    public static void main(String[] args) throws Exception {
        Path gameDir = Path.of(args.length > 1 && args[0].equals("--gameDir") ? args[1] : ".");
        load(gameDir);
        join();
        System.out.println("Loaded; config in " + gameDir.resolve("config") + ". Commands: " + HELP);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) run(line);
    }

    /** The game's start: the mod is loaded, then the client's resources (the mod's en_us lang). */
    public static void load(Path gameDir) throws Exception {
        String modId = ModLoader.load(gameDir);
        // Only the mod's en_us file is read, into one shared map; Minecraft loads the selected
        // language on top of en_us from every resource pack.
        URL lang = Main.class.getClassLoader().getResource("assets/" + modId + "/lang/en_us.json");
        if (lang == null) return;
        try (Reader reader = new InputStreamReader(lang.openStream(), StandardCharsets.UTF_8)) {
            JsonParser.parseReader(reader).getAsJsonObject().entrySet().forEach(e -> Component.LANG.put(e.getKey(), e.getValue().getAsString()));
        }
    }

    /** A new world on the integrated server, and its one player logged in. */
    public static void join() {
        Minecraft mc = Minecraft.m_91087_();
        mc.server = new MinecraftServer();
        mc.screen = null;
        mc.f_91074_ = new LocalPlayer(new ClientLevel(mc.server.level));
        mc.server.m_6846_().login();
    }

    public static void run(String line) {
        String[] a = line.trim().split("\\s+");
        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer client = mc.f_91074_;
        PlayerList players = mc.server.m_6846_();
        ServerPlayer player = players.players.get(0);
        ServerLevel level = player.m_284548_();
        try {
            switch (a[0]) {
                case "tick" -> tick(a.length > 1 ? Integer.parseInt(a[1]) : 1);
                case "status" -> status(player);
                case "eat" -> {
                    Item item = item(a[1]);
                    if (item.m_41472_()) MinecraftForge.EVENT_BUS.post(new LivingEntityUseItemEvent.Finish(player, new ItemStack(item)));
                    else System.out.println(a[1] + " is not edible: it can't be eaten");
                }
                case "hold" -> client.mainHand = player.mainHand = a.length > 1 ? new ItemStack(item(a[1])) : ItemStack.EMPTY;
                case "use" -> {
                    if (client.mainHand.m_41619_()) System.out.println("nothing in hand");
                    else {
                        client.mainHand.m_41720_().m_7203_(client.m_9236_(), client, InteractionHand.MAIN_HAND);
                        player.mainHand.m_41720_().m_7203_(level, player, InteractionHand.MAIN_HAND);
                        showScreen();
                    }
                }
                case "click" -> {
                    String label = line.trim().substring(5).trim();
                    Button button = mc.screen == null ? null : mc.screen.renderables.stream().filter(b -> b.label.getString().contains(label)).findFirst().orElse(null);
                    if (button == null) System.out.println("no button " + label);
                    else {
                        button.press();
                        showScreen();
                    }
                }
                case "point" -> {
                    mouseX = Integer.parseInt(a[1]);
                    mouseY = Integer.parseInt(a[2]);
                    showScreen();
                }
                case "tooltip" -> new ItemStack(item(a[1])).tooltipLines(client).forEach(System.out::println);
                case "key" -> {
                    int code = Character.toUpperCase(a[1].charAt(0));
                    for (KeyMapping key : mc.f_91066_.keyMappings) if (key.key == code) key.clickCount++;
                    MinecraftForge.EVENT_BUS.post(new InputEvent.Key(code, GLFW.GLFW_PRESS));
                }
                case "grab" -> {
                    client.mainHand = player.mainHand = ItemStack.EMPTY;
                    mc.f_91066_.f_92090_.down = GLFW.mouseButtons[GLFW.GLFW_MOUSE_BUTTON_RIGHT] = true;
                    tick(a.length > 1 ? Integer.parseInt(a[1]) : 4);
                    mc.f_91066_.f_92090_.down = GLFW.mouseButtons[GLFW.GLFW_MOUSE_BUTTON_RIGHT] = false;
                }
                case "tp" -> {
                    player.m_6021_(Double.parseDouble(a[1]), Double.parseDouble(a[2]), Double.parseDouble(a[3]));
                    if (a.length > 5) {
                        client.yRot = player.yRot = Float.parseFloat(a[4]);
                        client.xRot = player.xRot = Float.parseFloat(a[5]);
                    }
                }
                case "place" -> {
                    Block block = Blocks.BY_ID.get(new ResourceLocation(a[1]).toString());
                    if (block == null) throw new IllegalArgumentException("no block " + a[1] + "; there are " + Blocks.BY_ID.keySet());
                    level.setBlock(new BlockPos(Integer.parseInt(a[2]), Integer.parseInt(a[3]), Integer.parseInt(a[4])), block.defaultState);
                }
                case "spawn" -> {
                    Entity entity = a[1].equals("item") ? new ItemEntity(level, new ItemStack(item("apple"))) : new LivingEntity(level, 0.6F, 1.95F);
                    entity.m_6021_(Double.parseDouble(a[2]), Double.parseDouble(a[3]), Double.parseDouble(a[4]));
                    level.entities.add(entity);
                }
                case "fall" -> {
                    // A death here respawns the player at once; in Minecraft the client shows the
                    // death screen and respawns only when the player asks.
                    if (player.causeFallDamage(Float.parseFloat(a[1]))) respawn(player);
                    health();
                }
                case "hurt" -> {
                    if (player.hurt(Float.parseFloat(a[1]))) respawn(player);
                    health();
                }
                case "heal" -> {
                    player.heal(Float.parseFloat(a[1]));
                    health();
                }
                case "burn" -> player.fireTicks = 100;
                case "seen" -> {
                    LivingEvent.LivingVisibilityEvent event = new LivingEvent.LivingVisibilityEvent(player, new LivingEntity(level, 0.6F, 1.95F), 1.0);
                    MinecraftForge.EVENT_BUS.post(event);
                    System.out.printf("visibility multiplier %.3f%n", event.getVisibilityModifier());
                }
                case "relog" -> {
                    players.logout(player);
                    players.login();
                }
                case "gamemode" -> player.setGameMode(a[1]);
                case "render" -> {
                    Camera camera = new Camera(client.m_146892_());
                    System.out.println("[camera] " + camera.m_90583_());
                    // Only the AFTER_PARTICLES stage is posted, once per command; Minecraft posts
                    // every stage each frame.
                    MinecraftForge.EVENT_BUS.post(new RenderLevelStageEvent(RenderLevelStageEvent.Stage.AFTER_PARTICLES, new PoseStack(), camera));
                    System.out.println("[render] depth test " + (RenderSystem.depthTest ? "on" : "off"));
                }
                case "" -> {}
                default -> System.out.println("Commands: " + HELP);
            }
        } catch (RuntimeException e) {
            System.out.println("error: " + e.getMessage() + " (commands: " + HELP + ")");
        }
    }

    private static Item item(String id) {
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(id));
        if (item == null) throw new IllegalArgumentException("no item " + id);
        return item;
    }

    /** A game tick: the server's player, then the client with its player, each between its START and END events. */
    private static void tick(int ticks) {
        Minecraft mc = Minecraft.m_91087_();
        for (int i = 0; i < ticks; i++) {
            tickPlayer(mc.server.m_6846_().players.get(0));
            MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
            tickPlayer(mc.f_91074_);
            MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        }
    }

    private static void tickPlayer(Player player) {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
        player.tick();
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
    }

    private static void respawn(ServerPlayer player) {
        System.out.println("[chat] " + player.m_7755_().getString() + " died; respawning");
        player.f_8924_.m_6846_().respawn(player);
    }

    private static void health() {
        ServerPlayer player = Minecraft.m_91087_().server.m_6846_().players.get(0);
        System.out.printf("health %.1f / %.1f%n", player.m_21223_(), player.m_21233_());
    }

    private static void showScreen() {
        Minecraft mc = Minecraft.m_91087_();
        // The screen is drawn once per command; Minecraft redraws it every frame.
        if (mc.screen != null) mc.screen.m_88315_(new GuiGraphics(), mouseX, mouseY, 0);
    }

    private static void status(ServerPlayer player) {
        System.out.printf("health %.1f / %.1f, food %d, saturation %.1f, mayfly %b, on fire %b%n", player.m_21223_(), player.m_21233_(),
                player.m_36324_().m_38702_(), player.m_36324_().m_38722_(), player.m_150110_().f_35936_, player.m_6060_());
        System.out.printf("position %s, yaw %.1f, pitch %.1f%n", player.m_20182_(), player.yRot, player.xRot);
        List<Attribute> attributes = Arrays.asList(Attributes.f_22276_, Attributes.f_22284_, Attributes.f_22285_, Attributes.f_22278_,
                Attributes.f_22281_, Attributes.f_22283_, Attributes.f_22282_, Attributes.f_22279_, ForgeMod.SWIM_SPEED.get(),
                Attributes.f_22286_, ForgeMod.BLOCK_REACH.get(), ForgeMod.ENTITY_REACH.get());
        System.out.println("attributes " + attributes.stream().map(at -> String.format("%s %.2f", at.name, player.m_21051_(at).getValue())).toList());
        System.out.println("effects " + player.effects().values());
        System.out.println("data " + player.saveCaps());
        player.m_8960_().progress.forEach((adv, progress) -> System.out.println("advancement " + adv.id + (progress.m_8193_() ? " done" : " in progress")));
        for (Entity e : player.m_284548_().entities) System.out.println(e.getClass().getSimpleName() + " at " + e.m_20182_() + ", motion " + e.m_20184_());
    }
}
