/*
 * Tracks which distinct foods each player has eaten and turns that count into attribute bonuses,
 * abilities and a completion reward. Server-side Forge event handlers keep a per-player capability
 * store. Finishing a food records it, rebuilds attribute modifiers from the new count, syncs the
 * eaten list to that client through TeleportSystem and runs any instant ability mapped to the food
 * in GourmetConfig. The store is copied across player clones and modifiers are re-applied on
 * respawn, while periodic tick checks apply persistent abilities through AbilityManager.
 * Client-side nested handlers read ClientFoodData to annotate tooltips, handle two registered
 * keys, send ability packets, and scan and outline nearby ore blocks.
 */
package com.example.examplemod;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.UUID;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.Tags;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.living.LivingHealEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.lwjgl.glfw.GLFW;

@Mod(ExampleMod.MODID)
public class ExampleMod {
    public static final String MODID = "gourmet_boost";
    /**
     * Shared by all players. -1 means the edible items have not been counted yet; the player tick
     * handler fills it on first use with the number of registered items whose m_41472_ is true and
     * reuses that figure afterwards.
     */
    private static int CACHED_MAX_FOODS = -1;

    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, MODID);
    /**
     * The holder resolves to a real item only after ITEMS has been attached to the mod event bus
     * in the constructor, so nothing may read it before registration has run.
     */
    public static final RegistryObject<Item> GOURMET_GUIDE = ITEMS.register("gourmet_guide", GourmetGuideItem::new);

    /**
     * Called for every creative tab being built; the guide is added only when the tab key equals
     * CreativeModeTabs.f_256869_, and all other tabs are left unchanged.
     */
    private void addCreativeTab(BuildCreativeModeTabContentsEvent event) {
        if (event.getTabKey() == CreativeModeTabs.f_256869_) {
            event.accept(GOURMET_GUIDE);
        }
    }
    public ExampleMod(FMLJavaModLoadingContext context) {
        IEventBus modEventBus = context.getModEventBus();
        context.registerConfig(ModConfig.Type.COMMON, GourmetConfig.SPEC);
        modEventBus.addListener(this::registerCaps);
        modEventBus.addListener(this::setup);
        MinecraftForge.EVENT_BUS.register(this);
        ITEMS.register(modEventBus);
        modEventBus.addListener(this::addCreativeTab);
    }

    /**
     * Network registration runs at common setup, before any player can log in, so
     * TeleportSystem.INSTANCE is ready to carry the login sync packet sent below.
     */
    private void setup(FMLCommonSetupEvent event) {
        TeleportSystem.registerNetwork();
    }

    /**
     * Registering the store type is what lets PlayerFoodHistoryProvider.PLAYER_FOOD_HISTORY be
     * used for capability lookups on players.
     */
    private void registerCaps(RegisterCapabilitiesEvent event) {
        event.register(PlayerFoodHistory.class);
    }

    @SubscribeEvent
    public void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        // Only server player objects send the sync. The whole eaten list is pushed, so the
        // client-side food data starts each session from the server's record.
        if (event.getEntity() instanceof ServerPlayer player) {
            player.getCapability(PlayerFoodHistoryProvider.PLAYER_FOOD_HISTORY).ifPresent(store -> {
                TeleportSystem.INSTANCE.send(
                    PacketDistributor.PLAYER.with(() -> player),
                    new SyncFoodPacket(store.getEatenFoodsList())
                );
            });
        }
    }

    @SubscribeEvent
    public void onAttachCapabilitiesPlayer(AttachCapabilitiesEvent<Entity> event) {
        if (event.getObject() instanceof Player) {
            ResourceLocation id = new ResourceLocation("gourmet_boost:food_history");
            // The containsKey check ensures at most one provider is attached under this id, even
            // if another listener already added one.
            if (!event.getCapabilities().containsKey(id)) {
                event.addCapability(id, new PlayerFoodHistoryProvider());
            }
        }
    }

    @SubscribeEvent
    public void onPlayerClone(PlayerEvent.Clone event) {
        Player oldPlayer = event.getOriginal();
        Player newPlayer = event.getEntity();
        // The original player's capabilities are not readable by the time a clone happens.
        // reviveCaps makes the old store reachable, the data moves into the new entity's store by
        // a serialize-then-load round trip, and invalidateCaps puts the old entity back
        // afterwards.
        oldPlayer.reviveCaps();
        oldPlayer.getCapability(PlayerFoodHistoryProvider.PLAYER_FOOD_HISTORY).ifPresent(oldStore -> {
            newPlayer.getCapability(PlayerFoodHistoryProvider.PLAYER_FOOD_HISTORY).ifPresent(newStore -> {
                newStore.loadNBTData(oldStore.serializeNBT());
            });
        });
        oldPlayer.invalidateCaps();
    }

    @SubscribeEvent
    public void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event) {
        Player player = event.getEntity();

        if (!player.m_9236_().m_5776_()) {
            player.getCapability(PlayerFoodHistoryProvider.PLAYER_FOOD_HISTORY).ifPresent(store -> {
                // The respawned entity's modifiers are rebuilt from the food count copied in
                // onPlayerClone. This runs before the heal, so the value passed to m_21153_
                // already reflects any raised maximum.
                refreshPlayerAttributes(player, store.getFoodCount());

                player.m_21153_(player.m_21233_());
            });
        }
    }

    @SubscribeEvent
    public void onLivingFall(LivingFallEvent event) {
        // Fall damage is zeroed only for NO_FALL holders; the fall event itself is not canceled
        // and still goes through.
        if (event.getEntity() instanceof Player player && !player.m_9236_().m_5776_()) {
            player.getCapability(PlayerFoodHistoryProvider.PLAYER_FOOD_HISTORY).ifPresent(store -> {
                if (AbilityManager.hasPersistentAbility("NO_FALL", player, store)) {
                    // 伤害乘数设为 0.0，直接抵消本次跌落受到的全部伤害
                    event.setDamageMultiplier(0.0F);
                }
            });
        }
    }

    @SubscribeEvent
    public void onLivingDeath(LivingDeathEvent event) {
        if (event.getEntity() instanceof Player player && !player.m_9236_().m_5776_()) {
            player.getCapability(PlayerFoodHistoryProvider.PLAYER_FOOD_HISTORY).ifPresent(store -> {
                // Canceling the death event keeps the player alive, so no respawn or clone follows
                // and the food history stays on the same entity. The effect durations below are in
                // ticks, at twenty per second.
                if (AbilityManager.hasPersistentAbility("SAVE_ME", player, store)) {
                    // 1. 拦截死亡事件！取消死亡结算
                    event.setCanceled(true);
                    // 2. 续命 (血量设为 2.0F，相当于 1 颗心)
                    player.m_21153_(2.0F);
                    // 3. 清除身上所有状态效果
                    player.m_21219_();
                    // 4. 45 秒生命恢复II，40 秒抗火，5 秒伤害吸收II
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 900, 1));
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19607_, 800, 0));
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19617_, 100, 1));
                    // 5. 提示玩家
                    player.m_213846_(Component.m_237113_("§6[食补] 神秘的食物力量护住了你的心脉，你逃过一劫！"));
                }
            });
        }
    }

    @SubscribeEvent
    public void onPlayerEatFinished(LivingEntityUseItemEvent.Finish event) {
        if (event.getEntity() instanceof Player player && !player.m_9236_().m_5776_()) {
            ItemStack itemStack = event.getItem();

            // Only stacks whose m_41614_ is true are recorded, keyed by the item's registry id in
            // namespace:path form, such as minecraft:apple. The tooltip handler and the ability
            // mapping use the same string.
            if (itemStack.m_41614_()) {
                String foodName = ForgeRegistries.ITEMS.getKey(itemStack.m_41720_()).toString();

                player.getCapability(PlayerFoodHistoryProvider.PLAYER_FOOD_HISTORY).ifPresent(store -> {
                    // addFood's result decides whether this is a first taste. The message,
                    // attribute refresh, client sync and completion check run only then, while the
                    // instant-ability lookup below runs on every finished food.
                    boolean isNewFood = store.addFood(foodName);
                    int totalCount = store.getFoodCount();

                    if (isNewFood) {
                        player.m_213846_(Component.m_237113_("§a[食补] 首次品尝: " + foodName + "！已累计吃过 " + totalCount + " 种食物。"));

                        refreshPlayerAttributes(player, totalCount);

                        if (player instanceof ServerPlayer serverPlayer) {
                            TeleportSystem.INSTANCE.send(PacketDistributor.PLAYER.with(() -> serverPlayer),
                                    new SyncFoodPacket(store.getEatenFoodsList()));

                            // The edible total is recounted from the item registry each time a new
                            // food is recorded, separately from CACHED_MAX_FOODS. With 120 edible
                            // items registered, for example, the check passes once getFoodCount
                            // reaches 120.
                            int maxEdibleItems = 0;
                            for (Item item : ForgeRegistries.ITEMS.getValues()) {
                                if (item.m_41472_()) {
                                    maxEdibleItems++;
                                }
                            }

                            if (totalCount >= maxEdibleItems) {
                                ResourceLocation advId = new ResourceLocation(MODID, "gourmet_tycoon");
                                // The advancement is looked up by the id
                                // gourmet_boost:gourmet_tycoon. If no advancement with that id is
                                // loaded, the lookup yields null and the reward is skipped.
                                Advancement adv = serverPlayer.f_8924_.m_129889_().m_136041_(advId);
                                if (adv != null) {
                                    AdvancementProgress progress = serverPlayer.m_8960_().m_135996_(adv);
                                    // The block runs only while m_8193_ is false. Each criterion
                                    // name from m_8219_ is then awarded through m_135988_, and the
                                    // announcement text is sent through m_240416_.
                                    if (!progress.m_8193_()) {
                                        for (String criteria : progress.m_8219_()) {
                                            serverPlayer.m_8960_().m_135988_(adv, criteria);
                                        }
                                        serverPlayer.f_8924_.m_6846_().m_240416_(
                                                Component.m_237113_("§c§l" + player.m_7755_().getString() + " 达成了终极成就：吃遍了世界上所有的食物，化身为【美食大亨】！"),
                                                false
                                        );
                                    }
                                }
                            }
                        }
                    }

                    // --- 检查是否触发即时能力 ---
                    if (GourmetConfig.SPEC != null && GourmetConfig.SPEC.isLoaded()) {
                        for (String entry : GourmetConfig.ABILITY_MAPPING.get()) {
                            // Each mapping entry has the form food|ability, and the pipe is
                            // escaped because split takes a regular expression. For example,
                            // minecraft:apple|ABILITY splits into minecraft:apple and ABILITY.
                            // Entries without a pipe are skipped, parts after the second are
                            // ignored, and several entries for the same food each fire.
                            String[] parts = entry.split("\\|");
                            if (parts.length >= 2 && parts[0].equals(foodName)) {
                                AbilityManager.triggerInstantAbility(parts[1], player);
                            }
                        }
                    }
                });
            }
        }
    }

    @SubscribeEvent
    public void onLivingHeal(LivingHealEvent event) {
        if (event.getEntity() instanceof Player player && !player.m_9236_().m_5776_()) {
            player.getCapability(PlayerFoodHistoryProvider.PLAYER_FOOD_HISTORY).ifPresent(store -> {
                if (AbilityManager.hasPersistentAbility("PERCENT_REGEN", player, store)) {
                    // 获取玩家的最大血量
                    float maxHealth = player.m_21233_();
                    // 从配置获取回血百分比
                    float percent = GourmetConfig.PERCENT_REGEN_AMOUNT.get().floatValue();
                    // Heals are raised to at least the configured fraction of maximum health and
                    // are never lowered. With a maximum of 20 and a percent of 0.1 the target is
                    // 2.0, so a 1.0 heal becomes 2.0 while a 4.0 heal is left as it is.
                    float targetHeal = maxHealth * percent;
                    if (event.getAmount() < targetHeal) {
                        event.setAmount(targetHeal);
                    }
                }
            });
        }
    }

    @SubscribeEvent
    public void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.side.isServer() && event.phase == TickEvent.Phase.END) {
            // The cast holds because only the server side passes the check above. Using the END
            // phase means these checks run after the player's own tick update.
            ServerPlayer player = (ServerPlayer) event.player;
            player.getCapability(PlayerFoodHistoryProvider.PLAYER_FOOD_HISTORY).ifPresent(store -> {
                // 每 2 秒 (40 ticks) 检测一次状态
                if (player.f_19797_ % 40 == 0) {
                    // 夜视以状态效果的形式给予
                    if (AbilityManager.hasPersistentAbility("NIGHT_VISION", player, store)) {
                        // 赐予 15 秒 (300 ticks) 的夜视，覆盖住检测间隔
                        player.m_7292_(new MobEffectInstance(MobEffects.f_19611_, 300, 0, false, false, false));
                    }
                    // 水下呼吸
                    if (AbilityManager.hasPersistentAbility("WATER_BREATHING", player, store)) {
                        // Like night vision, this effect is renewed at each 40-tick check. Once
                        // the ability is lost, no renewal follows and the last 300-tick effect
                        // simply runs out.
                        player.m_7292_(new MobEffectInstance(MobEffects.f_19608_, 300, 0, false, false, false));
                    }
                    // 飞行
                    if (AbilityManager.hasPersistentAbility("FLIGHT", player, store)) {
                        // Flight is only switched on here. Switching it off when the ability is
                        // lost happens in refreshPlayerAttributes, and m_6885_ is called only when
                        // the flag actually changes.
                        if (!player.m_150110_().f_35936_) {
                            player.m_150110_().f_35936_ = true;
                            player.m_6885_(); // 状态变了，必须通知一下客户端
                        }
                    }
                }
                if (player.f_19797_ % 20 == 0) {
                    // Harvest touch needs both the persistent ability and the store's per-ability
                    // toggle, which the client asks to flip by sending a ToggleAbilityPacket from
                    // the harvest key. It also needs m_38702_ above zero, because each successful
                    // scan lowers that value by one.
                    if (AbilityManager.hasPersistentAbility("HARVEST_TOUCH", player, store) && store.isAbilityActive("HARVEST_TOUCH")) {
                        FoodData foodData = player.m_36324_();
                        if (foodData.m_38702_() > 0) {
                            boolean hasGrown = false;
                            ServerLevel level = player.m_284548_();
                            BlockPos center = player.m_20183_();
                            int radius = 5; // 半径5格

                            // The scan covers an 11 by 5 by 11 box around the player, which is 605
                            // positions every 20 ticks. The six listed blocks are skipped before
                            // the bonemeal checks are made.
                            for (BlockPos pos : BlockPos.m_121940_(center.m_7918_(-radius, -2, -radius), center.m_7918_(radius, 2, radius))) {
                                BlockState state = level.m_8055_(pos);
                                Block block = state.m_60734_();

                                if (block == Blocks.f_50440_ || block == Blocks.f_50034_ ||
                                        block == Blocks.f_50359_ || block == Blocks.f_50035_ ||
                                        block == Blocks.f_50360_ || block == Blocks.f_152544_) {
                                    continue; // 跳过无视
                                }

                                if (block instanceof BonemealableBlock bonemealable) {

                                    // A position grows only when both checks pass; level.f_46441_
                                    // is passed to the second check and to m_214148_. The particle
                                    // burst is placed at the centre of each grown position.
                                    if (bonemealable.m_7370_(level, pos, state, false)
                                            && bonemealable.m_214167_(level, level.f_46441_, pos, state)) {

                                        bonemealable.m_214148_(level, level.f_46441_, pos, state);
                                        level.m_8767_(ParticleTypes.f_123748_,
                                                pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5,
                                                5, 0.2, 0.2, 0.2, 0.0);
                                        hasGrown = true;
                                    }
                                }
                            }

                            // The cost is one point per scan that grew anything, however many
                            // positions grew in it, so ten grown positions in one scan cost the
                            // same as a single one.
                            if (hasGrown) {
                                // 催熟成功则消耗 1 点饥饿值
                                foodData.m_38705_(foodData.m_38702_() - 1);
                            }
                        }
                    }
                }

                // The count is taken lazily on the first server player tick that reaches this
                // point, and the result is then kept for all later ticks and players.
                if (CACHED_MAX_FOODS == -1) {
                    int count = 0;
                    for (Item item : ForgeRegistries.ITEMS.getValues()) {
                        if (item.m_41472_()) count++;
                    }
                    CACHED_MAX_FOODS = count;
                }

                // The CACHED_MAX_FOODS > 0 test matters when no item is edible. A count of 0 would
                // otherwise let every store, even an empty one, satisfy the size comparison.
                if (store.getEatenFoodsList().size() >= CACHED_MAX_FOODS && CACHED_MAX_FOODS > 0) {

                    FoodData foodData = player.m_36324_();

                    // 1. 补满饥饿和饱和度
                    if (foodData.m_38702_() < 20 || foodData.m_38722_() < 20.0f) {
                        // Both values are reset together whenever either one falls short, so a
                        // player at 20 with 15.0 in the second value is topped up to 20 and 20.0.
                        foodData.m_38705_(20);
                        foodData.m_38717_(20.0f);
                    }

                    // 2. 随时保持 100% 血量
                    if (player.m_21223_() < player.m_21233_()) {
                        player.m_21153_(player.m_21233_());
                    }

                    // 3. 熄灭身上的火焰
                    if (player.m_6060_()) {
                        player.m_20095_();
                    }
                }
            });
        }
    }

    @SubscribeEvent
    public void onLivingVisibility(LivingEvent.LivingVisibilityEvent event) {
        // No side check is made here, so the reduction applies wherever the visibility event fires
        // for a player who holds the ability.
        if (event.getEntity() instanceof Player player) {
            player.getCapability(PlayerFoodHistoryProvider.PLAYER_FOOD_HISTORY).ifPresent(store -> {
                // 如果你的个人状态里有潜行能力
                if (AbilityManager.hasPersistentAbility("STEALTH", player, store)) {
                    // 1. 获取吃过的食物数量和配置参数
                    int foodCount = store.getEatenFoodsList().size();
                    // Visibility is 1 minus k times ln(n+1), floored at vMin, and the result is
                    // passed to modifyVisibility. With k at 0.1 and 20 foods, ln 21 is about 3.04,
                    // which gives about 0.70. With no foods, ln 1 is 0 and visibility stays at
                    // 1.0.
                    double k = GourmetConfig.STEALTH_MULTIPLIER.get();      // 可见度衰减系数
                    double vMin = GourmetConfig.STEALTH_MIN_VISIBILITY.get(); // 最低可见度

                    // 2. 计算扣除值 (k * ln(n+1))
                    double reduction = k * Math.log(foodCount + 1);

                    // 3. 计算最终可见度
                    double finalVisibility = Math.max(vMin, 1.0 - reduction);

                    // 4. 修改可见度倍率
                    event.modifyVisibility(finalVisibility);
                }
            });
        }
    }

    // === 核心算法：属性刷新 ===
    private void refreshPlayerAttributes(Player player, int totalCount) {
        // When the config is not loaded, the whole refresh is skipped, including the flight sync
        // at the end, so modifiers from an earlier refresh stay in place.
        if (GourmetConfig.SPEC == null || !GourmetConfig.SPEC.isLoaded()) return;

        // Each attribute uses its own config entry and a fixed name, and applyAttr derives the
        // modifier id from that name. Names must stay unique and unchanged, or modifiers stored
        // under an old id would no longer be replaced.
        applyAttr(player, Attributes.f_22276_, "MaxHealth", totalCount, GourmetConfig.HEALTH);
        applyAttr(player, Attributes.f_22284_, "Armor", totalCount, GourmetConfig.ARMOR);
        applyAttr(player, Attributes.f_22285_, "ArmorToughness", totalCount, GourmetConfig.ARMOR_TOUGHNESS);
        applyAttr(player, Attributes.f_22278_, "KnockbackResistance", totalCount, GourmetConfig.KNOCKBACK_RES);
        applyAttr(player, Attributes.f_22281_, "AttackDamage", totalCount, GourmetConfig.ATTACK_DAMAGE);
        applyAttr(player, Attributes.f_22283_, "AttackSpeed", totalCount, GourmetConfig.ATTACK_SPEED);
        applyAttr(player, Attributes.f_22282_, "AttackKnockback", totalCount, GourmetConfig.ATTACK_KNOCKBACK);

        applyAttr(player, Attributes.f_22279_, "MovementSpeed", totalCount, GourmetConfig.MOVEMENT_SPEED);
        // 使用 ForgeMod 里的 SWIM_SPEED (游泳速度)
        applyAttr(player, ForgeMod.SWIM_SPEED.get(), "SwimSpeed", totalCount, GourmetConfig.SWIM_SPEED);
        applyAttr(player, Attributes.f_22286_, "Luck", totalCount, GourmetConfig.LUCK);

        applyAttr(player, ForgeMod.BLOCK_REACH.get(), "BlockReach", totalCount, GourmetConfig.BLOCK_REACH);
        applyAttr(player, ForgeMod.ENTITY_REACH.get(), "EntityReach", totalCount, GourmetConfig.ENTITY_REACH);

        // --- 同步飞行能力 ---
        player.getCapability(PlayerFoodHistoryProvider.PLAYER_FOOD_HISTORY).ifPresent(store -> {
            // Creative and spectator players may fly by their game mode, so they keep the flag.
            boolean canFly = AbilityManager.hasPersistentAbility("FLIGHT", player, store) || player.m_7500_() || player.m_5833_();
            // Comparing the flag first means m_6885_ runs only on an actual change, not on every
            // refresh.
            if (player.m_150110_().f_35936_ != canFly) {
                player.m_150110_().f_35936_ = canFly;
                player.m_6885_(); // 状态变了，必须通知一下客户端
            }
        });
    }

    private void applyAttr(Player player, Attribute attribute, String name, int count, GourmetConfig.AttrConfig config) {
        if (attribute == null) return;
        AttributeInstance inst = player.m_21051_(attribute);
        if (inst == null) return;

        // The id depends on the name alone, so every refresh for an attribute produces the same
        // UUID. Calling m_22120_ with it before m_22125_ keeps one gourmet modifier per attribute
        // instead of adding another one on each refresh.
        UUID modifierId = UUID.nameUUIDFromBytes(("gourmet_boost_" + name).getBytes());
        inst.m_22120_(modifierId);

        int threshold = config.threshold.get();
        double bonus = config.bonus.get();
        double max = config.max.get();

        // These early exits come after m_22120_, so a disabled entry ends with no new modifier
        // added. The threshold test also keeps the integer division below from dividing by zero.
        if (threshold <= 0 || bonus == 0) return;

        // 每满 threshold 种食物获得一次加成
        double totalBonus = (count / threshold) * bonus;

        // Integer division counts only full groups. For example, 23 foods with a threshold of 5
        // and a bonus of 2.0 give 4 groups and 8.0, which is capped to 6.0 if max is 6; a max of 0
        // or less means no cap. Fewer foods than the threshold, or a negative bonus, end here with
        // nothing added.
        if (totalBonus <= 0) return;

        // 上限判定
        if (max > 0) totalBonus = Math.min(totalBonus, max);

        // Because the operation is ADDITION, totalBonus is added to the attribute's base value
        // before any multiplying modifiers apply.
        inst.m_22125_(new AttributeModifier(
                modifierId,
                "Gourmet_" + name,
                totalBonus,
                AttributeModifier.Operation.ADDITION
        ));
    }

    @Mod.EventBusSubscriber(modid = MODID, value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
    public static class ClientTooltipHandler {
        @SubscribeEvent
        public static void onTooltip(ItemTooltipEvent event) {
            // Runs only on the client. The eaten mark reflects whatever ClientFoodData currently
            // holds, and the id string is built the same way as on the server, so it matches the
            // names recorded there.
            if (event.getItemStack().m_41614_()) {
                String foodId = ForgeRegistries.ITEMS.getKey(event.getItemStack().m_41720_()).toString();
                // 标注这种食物是否已经吃过
                if (ClientFoodData.hasEaten(foodId)) {
                    event.getToolTip().add(Component.m_237115_("tooltip.gourmet_boost.eaten"));
                } else {
                    event.getToolTip().add(Component.m_237115_("tooltip.gourmet_boost.not_eaten"));
                }
                // 列出这种食物能触发的能力
                if (GourmetConfig.SPEC != null && GourmetConfig.SPEC.isLoaded()) {
                    for (String entry : GourmetConfig.ABILITY_MAPPING.get()) {
                        String[] parts = entry.split("\\|");
                        // Matching uses the same food|ability format as the server-side instant
                        // trigger. The ability part is upper-cased in the translation key, so an
                        // entry ending in night_vision looks up
                        // ability.gourmet_boost.NIGHT_VISION, which is appended to the prefix
                        // text.
                        if (parts.length >= 2 && parts[0].equals(foodId)) {
                            event.getToolTip().add(Component.m_237115_("tooltip.gourmet_boost.ability_prefix")
                                    .m_7220_(Component.m_237115_("ability.gourmet_boost." + parts[1].toUpperCase())));
                        }
                    }
                }
            }
        }
    }

        /**
         * These mappings are registered on the mod bus, while the handlers that read them listen
         * on the Forge bus. Both fields stay null until registration runs, which is why the key
         * handler checks them for null.
         */
        @Mod.EventBusSubscriber(modid = MODID, value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
        public static class KeyBindingRegistration {
            public static KeyMapping HARVEST_KEY;
            public static KeyMapping ORE_SIGHT_KEY; // 透视按键
            @SubscribeEvent
            public static void onRegisterKeyMappings(RegisterKeyMappingsEvent event) {
                // 默认绑定到 'H' 键，你可以在游戏设置里改
                HARVEST_KEY = new KeyMapping("key.gourmet_boost.harvest_touch", GLFW.GLFW_KEY_H, "category.gourmet_boost");
                // 透视键默认绑定到 'O' 键，你可以在游戏设置里改
                ORE_SIGHT_KEY = new KeyMapping("key.gourmet_boost.ore_sight", GLFW.GLFW_KEY_O, "category.gourmet_boost");

                event.register(HARVEST_KEY);
                event.register(ORE_SIGHT_KEY);
            }
        }

    @Mod.EventBusSubscriber(modid = MODID, value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
    public static class ClientEngineHandler {
        @SubscribeEvent
        public static void onKeyInput(InputEvent.Key event) {
            // The harvest key only asks the server to flip HARVEST_TOUCH. Whether harvesting then
            // runs is decided by the server-side tick check, which also requires the persistent
            // ability.
            if (KeyBindingRegistration.HARVEST_KEY != null && KeyBindingRegistration.HARVEST_KEY.m_90859_()) {
                // 发送切换能力的网络包
                TeleportSystem.INSTANCE.sendToServer(new ToggleAbilityPacket("HARVEST_TOUCH"));
            }
            // 2. 监听透视键按下
            if (KeyBindingRegistration.ORE_SIGHT_KEY != null && KeyBindingRegistration.ORE_SIGHT_KEY.m_90859_()) {
                // 只有玩家吃过食物解锁了该能力，才能开关
                if (ClientFoodData.hasAbility("ORE_SIGHT")) {
                    // Ore sight is switched purely on the client, with no packet, and only when
                    // ClientFoodData reports the ability. Turning it off clears the cache, so
                    // nothing stale is drawn if it is switched back on before the next scan.
                    ClientFoodData.oreSightActive = !ClientFoodData.oreSightActive;
                    String state = ClientFoodData.oreSightActive ? "§a开启" : "§c关闭";
                    Minecraft.m_91087_().f_91074_.m_5661_(Component.m_237113_("已" + state + "能力: ORE_SIGHT (矿脉感知)"), true);
                    if (!ClientFoodData.oreSightActive) {
                        ClientFoodData.cachedOres.clear(); // 关了就清空缓存
                    }
                } else {
                    Minecraft.m_91087_().f_91074_.m_5661_(Component.m_237113_("§c你尚未解锁矿脉感知能力！"), true);
                }
            }
        }
        @SubscribeEvent
        public static void onClientTick(TickEvent.ClientTickEvent event) {
            if (event.phase != TickEvent.Phase.END) return; // 确保只在每一 tick 运行一次

            LocalPlayer player = Minecraft.m_91087_().f_91074_;
            if (player == null) return;

            // ==========================================
            // 1. 末影抓取 (每 4 tick 检测一次)
            // ==========================================
            if (player.f_19797_ % 4 == 0) {
                // The grab check runs every 4 ticks and needs the sneak key, the isHandEmpty check
                // and the right mouse button, read straight from GLFW, all at once. While all
                // three hold, a packet goes out up to five times a second, and the server handles
                // the result.
                boolean isSneak = Minecraft.m_91087_().f_91066_.f_92090_.m_90857_(); // 客户端判断潜行键
                boolean isHandEmpty = player.m_21205_().m_41619_();

                // 获取鼠标右键状态
                long windowId = Minecraft.m_91087_().m_91268_().m_85439_();
                boolean isRightClick = GLFW.glfwGetMouseButton(windowId, GLFW.GLFW_MOUSE_BUTTON_RIGHT) == GLFW.GLFW_PRESS;

                if (isSneak && isHandEmpty && isRightClick) {
                    if (ClientFoodData.hasAbility("ENDER_GRASP")) {
                        // 发送末影抓取网络包，由服务端处理
                        TeleportSystem.INSTANCE.sendToServer(new EnderGraspPacket());

                        // 客户端播放粒子特效
                        Vec3 look = player.m_20154_();
                        // The particle starts at the player position offset by the look vector and
                        // is given the opposite of half that vector as its velocity, so it drifts
                        // back toward the player.
                        player.m_9236_().m_7106_(ParticleTypes.f_123789_,
                                player.m_20185_() + look.f_82479_, player.m_20188_() + look.f_82480_, player.m_20189_() + look.f_82481_,
                                -look.f_82479_ * 0.5, -look.f_82480_ * 0.5, -look.f_82481_ * 0.5);
                    }
                }
            }

            // ==========================================
            // 2. 透视矿脉计算 (每 20 tick 扫描一次)
            // ==========================================
            if (!ClientFoodData.oreSightActive) return;

            // The inactive-ore-sight return above comes after the grab block, so grabbing keeps
            // working while ore sight is off. Each scan clears and refills the cache, 9,261
            // positions once a second, so ores removed since the last scan disappear from the
            // display.
            if (player.f_19797_ % 20 == 0) {
                ClientFoodData.cachedOres.clear();

                ClientLevel level = player.f_108545_;
                BlockPos center = player.m_20183_();
                int radius = 10; // 透视半径 10 格 (21x21x21)

                for (BlockPos pos : BlockPos.m_121940_(center.m_7918_(-radius, -radius, -radius), center.m_7918_(radius, radius, radius))) {

                    // 检查是不是匹配矿脉的 Tag
                    if (level.m_8055_(pos).m_204336_(Tags.Blocks.ORES)) {
                        // 加入缓存等待渲染
                        ClientFoodData.cachedOres.add(pos.m_7949_());
                    }
                }
            }
        }

        @SubscribeEvent
        public static void onRenderLevel(RenderLevelStageEvent event) {
            // 在粒子渲染完之后进行透视绘制
            if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_PARTICLES) return;
            // Nothing is drawn unless ore sight is on and the last scan found at least one block
            // carrying the ores tag.
            if (!ClientFoodData.oreSightActive || ClientFoodData.cachedOres.isEmpty()) return;

            PoseStack poseStack = event.getPoseStack();
            Vec3 camPos = event.getCamera().m_90583_();

            // 获取用于画线框的渲染类型
            VertexConsumer vertexConsumer = Minecraft.m_91087_().m_91269_().m_110104_().m_6299_(RenderType.m_110504_());

            // 关掉深度测试 (实现穿墙透视效果)
            RenderSystem.disableDepthTest();

            // m_85836_ here and m_85849_ after the loop bracket the camera translation, so it
            // stays confined to this drawing and does not carry over into later rendering.
            poseStack.m_85836_();
            // 平移到以相机为原点的坐标系
            poseStack.m_85837_(-camPos.m_7096_(), -camPos.m_7098_(), -camPos.m_7094_());

            // 遍历所有缓存的矿脉坐标，画青色的透视框
            for (BlockPos pos : ClientFoodData.cachedOres) {
                // Each box is the full one-block cube at pos, outlined in the colour given in the
                // call below.
                AABB aabb = new AABB(pos);

                // 画线框 (R:0.0, G:1.0, B:1.0, A:0.8 -> 亮青色)
                LevelRenderer.m_109646_(poseStack, vertexConsumer, aabb, 0.0f, 1.0f, 1.0f, 0.8f);
            }

            poseStack.m_85849_();

            // 提交线框并恢复深度测试
            Minecraft.m_91087_().m_91269_().m_110104_().m_109912_(RenderType.m_110504_());
            // The lines are submitted before depth testing is switched back on, so they are still
            // drawn through walls. Re-enabling it afterwards restores normal depth for the rest of
            // the frame.
            RenderSystem.enableDepthTest();
        }
    }
}
