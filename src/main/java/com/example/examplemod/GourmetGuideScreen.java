/*
 * Client screen that pages through each registry item passing m_41472_, split into tasted and
 * untasted lists using ClientFoodData. Both lists are filled once in the constructor, so cache
 * updates show only in a newly created screen. A toggle button swaps which list is copied into
 * displayList. The page buttons and the render method rely on currentPage and totalPages, which
 * are derived from that list. Each page draws up to twenty items in a four-column grid.
 */
package com.example.examplemod;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class GourmetGuideScreen extends Screen {
    private static final ResourceLocation BOOK_TEXTURE = new ResourceLocation("textures/gui/book.png");
    private final List<ItemStack> eatenItems = new ArrayList<>();
    private final List<ItemStack> uneatenItems = new ArrayList<>();

    // 维护唯一的当前显示列表
    private final List<ItemStack> displayList = new ArrayList<>();
    private int totalPages = 1;
    private int currentPage = 0;

    /**
     * Flipping this alone changes nothing on screen; updateDisplayList must run afterwards to
     * rebuild displayList and totalPages.
     */
    private boolean showingEaten = true; // 标记当前显示的是哪一页

    public GourmetGuideScreen() {
        super(Component.m_237113_("美食图鉴"));

        // 根据本地的客户端缓存，分发食物
        for (Item item : ForgeRegistries.ITEMS) {
            if (item.m_41472_()) {
                // Produces the same "namespace:path" form that the ability mapping uses, for
                // example "minecraft:apple".
                String id = ForgeRegistries.ITEMS.getKey(item).toString();
                if (ClientFoodData.hasEaten(id)) {
                    eatenItems.add(new ItemStack(item));
                } else {
                    uneatenItems.add(new ItemStack(item));
                }
            }
        }

        updateDisplayList();
    }

    private void updateDisplayList() {
        displayList.clear();
        displayList.addAll(showingEaten ? eatenItems : uneatenItems);

        // 每页显示20个物品，计算总最大页数
        totalPages = (int) Math.ceil(displayList.size() / 20.0f);
        // The ceil above gives 3 pages for 41 items (41 / 20.0 = 2.05). Only an empty list yields
        // 0, which is raised here to 1 so the label reads 1 / 1 and the page buttons do nothing.
        if (totalPages == 0) totalPages = 1;
        if (currentPage >= totalPages) currentPage = 0;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        // Uses the same centering as the render method; both must change together, or the buttons
        // drift off the book texture.
        int guiLeft = (this.f_96543_ - 192) / 2;
        int guiTop = (this.f_96544_ - 192) / 2;

        // 左翻页
        this.m_142416_(Button.m_253074_(Component.m_237113_("<"), b -> {
            if (currentPage > 0) currentPage--;
        }).m_252987_(guiLeft + 20, guiTop + 155, 20, 20).m_253136_());

        // 右翻页
        this.m_142416_(Button.m_253074_(Component.m_237113_(">"), b -> {
            // totalPages is at least 1, so the last valid index is totalPages - 1 and the button
            // stops there.
            if (currentPage < totalPages - 1) currentPage++;
        }).m_252987_(guiLeft + 152, guiTop + 155, 20, 20).m_253136_());

        // The label text is fixed when the button is built. So after toggling, the handler calls
        // m_169413_ and then m_7856_ again, rebuilding the buttons with the new state's label.
        this.m_142416_(Button.m_253074_(Component.m_237113_("切换: " + (showingEaten ? "§2已品尝" : "§4未品尝")), b -> {
            showingEaten = !showingEaten;
            currentPage = 0;
            updateDisplayList();
            this.m_169413_();
            this.m_7856_();
        }).m_252987_(guiLeft + 50, guiTop + 155, 90, 20).m_253136_());
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(guiGraphics);
        int guiLeft = (this.f_96543_ - 192) / 2;
        int guiTop = (this.f_96544_ - 192) / 2;

        guiGraphics.m_280218_(BOOK_TEXTURE, guiLeft, guiTop, 0, 0, 192, 192);

        String title = showingEaten ? "已品尝 (" + eatenItems.size() + ")" : "未品尝 (" + uneatenItems.size() + ")";
        guiGraphics.m_280056_(this.f_96547_, title, guiLeft + 96 - this.f_96547_.m_92895_(title) / 2, guiTop + 15, 0x000000, false);
        guiGraphics.m_280056_(this.f_96547_, "第 " + (currentPage + 1) + " / " + totalPages + " 页", guiLeft + 70, guiTop + 140, 0x000000, false);

        // 渲染当前查看列表中的物品
        int startIdx = currentPage * 20;
        // currentPage 1 shows indices 20 to 39. endIdx caps the last page, so with 41 items page 3
        // shows only index 40.
        int endIdx = Math.min(startIdx + 20, displayList.size());
        int startX = guiLeft + 24;
        int startY = guiTop + 30;

        for (int i = startIdx; i < endIdx; i++) {
            int relIdx = i - startIdx;
            // Columns are 36 px apart and rows 20 px apart. relIdx 6 lands in column 2, row 1, at
            // startX + 72 and startY + 20, and five rows hold the twenty items.
            int col = relIdx % 4;
            int row = relIdx / 4;
            int x = startX + col * 36;
            int y = startY + row * 20;

            ItemStack stack = displayList.get(i);
            guiGraphics.m_280480_(stack, x, y);

            // The hover test uses a 16x16 box at the icon's draw position, so the tooltip appears
            // only over the icon.
            if (mouseX >= x && mouseX < x + 16 && mouseY >= y && mouseY < y + 16) {
                guiGraphics.m_280153_(this.f_96547_, stack, mouseX, mouseY);
            }
        }
        // The super call comes after the grid, so the buttons are drawn over the items.
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
    }

    @Override
    public boolean m_7043_() { return false; }
}
