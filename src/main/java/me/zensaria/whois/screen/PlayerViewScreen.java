/*
 * Shows a player's skin, name and UUID, looked up from either a username or a UUID. The
 * constructor starts the lookup on a background thread and stores its outcome in an Awaiting
 * holder, so the screen never waits for it. Each background draw reads the holder's state and
 * picks a filled or empty panel texture. When the state differs from the last one seen, the draw
 * rebuilds the widgets, and init then lays out a loading message, an error message or the full
 * profile panel.
 */
package me.zensaria.whois.screen;

import com.mojang.authlib.GameProfile;
import com.mojang.datafixers.util.Either;

import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;

import me.zensaria.whois.utils.Awaiting;
import me.zensaria.whois.utils.MojangProfileResolver;
import me.zensaria.whois.utils.TextMessageException;
import me.zensaria.whois.utils.Username;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.MultiLineTextWidget;
import net.minecraft.client.gui.components.PlayerSkinWidget;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.client.resources.SkinManager;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.entity.player.PlayerSkin;

import org.joml.Vector2i;
import org.jspecify.annotations.NonNull;

public class PlayerViewScreen extends Screen {
    /**
     * Outcome of a successful lookup: the resolved profile together with the skin textures fetched
     * for it.
     */
    public record Data(GameProfile profile, PlayerSkin textures) { }

    private static final Identifier BACKGROUND_TEXTURE = Identifier.fromNamespaceAndPath(
            "whois",
            "textures/gui/player_viewer.png"
    );
    private static final Identifier BACKGROUND_TEXTURE_EMPTY = Identifier.fromNamespaceAndPath(
            "whois",
            "textures/gui/player_viewer_empty.png"
    );
    /**
     * Written by the background lookup and read on the render thread; the volatile field inside
     * Awaiting makes the written outcome visible to later draws.
     */
    private final Awaiting<Data, TextMessageException> profile = new Awaiting<>();
    /**
     * Panel size in pixels; the blit takes this region from the top-left corner of a 256 by 256
     * texture sheet.
     */
    private final int bgWidth = 183;
    private final int bgHeight = 166;

    /**
     * Top-left corner of the panel, recomputed on each init from the current screen size; x and y
     * add their offsets to it.
     */
    private Vector2i bgPosition;
    /**
     * State seen by the last background draw; it starts null, so the first draw always triggers a
     * rebuild.
     */
    private Awaiting.State lastState;

    public PlayerViewScreen(Either<Username, UUID> data) {
        super(Component.translatable("whois.viewer.title"));
        // Runs on a pool thread so the blocking get calls below do not stall the game; Either.map
        // sends a username to the username lookup and a UUID to the UUID lookup.
        CompletableFuture.runAsync(() -> {
            try {
                GameProfile gameProfile = data.map(
                        MojangProfileResolver::resolveByUsernameAsync,
                        MojangProfileResolver::resolveByUuidAsync
                ).get();

                SkinManager provider = minecraft.getSkinManager();
                // An empty Optional from the skin lookup means no skin could be fetched, and that
                // is reported as the no internet error.
                PlayerSkin textures = provider.get(gameProfile).get()
                        .orElseThrow(() -> TextMessageException.NO_INTERNET_EXCEPTION);

                profile.resolveValue(new Data(gameProfile, textures));
            } catch (TextMessageException e) {
                profile.resolveException(e);
            } catch (ExecutionException e) {
                // A failed future wraps the real error: a TextMessageException cause keeps its own
                // message, and any other cause becomes the no internet error.
                Throwable cause = e.getCause();
                profile.resolveException(cause instanceof TextMessageException textException
                        ? textException : TextMessageException.NO_INTERNET_EXCEPTION);
            } catch (InterruptedException e) {
                profile.resolveException(TextMessageException.INTERRUPTED_EXCEPTION);
            }
        });
    }

    @Override
    protected void init() {
        // Recentred on every init, so the panel follows a resized window; for example, a 427 by
        // 240 screen gives ((427-183)/2, (240-166)/2) = (122, 37).
        bgPosition = getCenterWithSize(bgWidth, bgHeight);
        switch (profile.getState()) {
            case Resolved -> {
                var resolvedProfile = Objects.requireNonNull(profile.getValue());
                EntityModelSet entityModels = this.minecraft.getEntityModels();

                // A 67 by 150 skin preview at panel offset (8, 8); the texture supplier returns
                // the skin fetched by the lookup.
                PlayerSkinWidget skinWidget = new PlayerSkinWidget(67, 150, entityModels, resolvedProfile::textures);
                addRenderableWidget(skinWidget);

                skinWidget.setPosition(x(8), y(8));

                GameProfile gameProfile = resolvedProfile.profile;
                var dataWidget = new MultiLineTextWidget(
                        Component.translatable("whois.viewer.data", gameProfile.name(), gameProfile.id()),
                        font
                );
                dataWidget.setMaxWidth(96);
                // A text block 96 wide and 145 tall beside the skin at panel offset (80, 9);
                // setMaxWidth wraps long names or UUIDs inside that width.
                dataWidget.setRectangle(96, 145, x(80), y(9));
                addRenderableWidget(dataWidget);

                // The three buttons are 100 by 13 and stacked at panel offsets y 118, 132 and 146,
                // one pixel apart.
                var copyUsername = Button.builder(
                        Component.translatable("whois.viewer.copy_username"),
                        button -> minecraft.keyboardHandler.setClipboard(resolvedProfile.profile.name())
                ).bounds(x(78), y(118), 100, 13).build();
                addRenderableWidget(copyUsername);

                // String.valueOf gives the UUID in its standard hyphenated text form.
                var copyUuid = Button.builder(
                        Component.translatable("whois.viewer.copy_uuid"),
                        button -> minecraft.keyboardHandler.setClipboard(String.valueOf(
                                resolvedProfile.profile.id()))
                ).bounds(x(78), y(132), 100, 13).build();
                addRenderableWidget(copyUuid);

                var closeWindow = Button.builder(
                        Component.translatable("whois.viewer.close"),
                        button -> onClose()
                ).bounds(x(78), y(146), 100, 13).build();
                addRenderableWidget(closeWindow);
            }
            case Exception -> showCenterText(
                    Component.translatable("whois.viewer.exception", Objects.requireNonNull(profile.getException()).getText())
                            .withStyle(ChatFormatting.RED)
            );
            // Shown until the lookup finishes; the next background draw then sees a new state and
            // rebuilds the layout.
            case NotCompleted -> showCenterText(Component.translatable("whois.viewer.loading"));
        }
    }

    @Override
    public void extractBackground(@NonNull GuiGraphicsExtractor context, int mouseX, int mouseY, float delta) {
        super.extractBackground(context, mouseX, mouseY, delta);
        // Read once per frame, so the texture choice and the rebuild check use the same state.
        Awaiting.State state = profile.getState();
        // Only a resolved profile gets the filled panel texture; the loading and error views use
        // the empty one.
        context.blit(
                RenderPipelines.GUI_TEXTURED,
                state == Awaiting.State.Resolved ? BACKGROUND_TEXTURE : BACKGROUND_TEXTURE_EMPTY,
                bgPosition.x,
                bgPosition.y,
                0f,
                0f,
                bgWidth,
                bgHeight,
                256,
                256
        );

        // Rebuild the widgets once the loading state changes
        if (lastState != state) {
            // After the first draw, rebuilds happen only when the state changes, not on every
            // frame.
            lastState = state;
            repositionElements();
        }
    }

    private Vector2i getCenterWithSize(int w, int h) {
        // Integer division drops the odd half pixel; for example, width 427 and w 100 give x 163.
        return new Vector2i((width - w) / 2, (height - h) / 2);
    }

    /**
     * Centres wrapped text on the screen: lines wrap at 150 pixels, the box is as wide as the
     * widest line, and it is as tall as the line count times the line height.
     */
    private void showCenterText(Component text) {
        int wrapWidth = 150;
        List<FormattedCharSequence> lines = font.split(
                text,
                wrapWidth
        );
        int width = 0;
        for (FormattedCharSequence line : lines) {
            // This local width shadows the screen field, while getCenterWithSize still reads the
            // screen's own width.
            width = Math.max(width, font.width(line));
        }
        int height = font.lineHeight * lines.size();

        Vector2i center = getCenterWithSize(width, height);

        var widget = new MultiLineTextWidget(text, font);
        widget.setMaxWidth(wrapWidth);
        widget.setRectangle(width, height, center.x, center.y);
        addRenderableWidget(widget);
    }

    /**
     * Converts a panel-relative x into screen coordinates; bgPosition must already be set, which
     * init does first.
     */
    private int x(int x) {
        return bgPosition.x + x;
    }

    private int y(int y) {
        return bgPosition.y + y;
    }
}
