// Stand-in for the game as the mod's host: prints what the mod draws.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.PropertyMap;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Scanner;
import java.util.UUID;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.resources.language.I18n;

public class Client {
    private final Minecraft minecraft = Minecraft.getInstance();
    private final CommandDispatcher<FabricClientCommandSource> dispatcher = new CommandDispatcher<>();

    public Client(String... players) throws ReflectiveOperationException {
        JsonObject mod = read("/fabric.mod.json");
        I18n.language = read("/assets/" + mod.get("id").getAsString() + "/lang/en_us.json");
        minecraft.level = new ClientLevel(Arrays.stream(players)
                .map(name -> new ClientLevel.Player(new GameProfile(UUID.randomUUID(), name, new PropertyMap()))).toList());
        for (JsonElement entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray("client"))
            ((ClientModInitializer) Class.forName(entrypoint.getAsString()).getConstructor().newInstance()).onInitializeClient();
        // Passes null where Fabric API supplies the command build context.
        ClientCommandRegistrationCallback.EVENT.listeners.forEach(callback -> callback.register(dispatcher, null));
    }

    private static JsonObject read(String resource) {
        return JsonParser.parseReader(new InputStreamReader(Client.class.getResourceAsStream(resource))).getAsJsonObject();
    }

    /** Takes a typed line, draws frames for about a second and tells what the last one drew. */
    public String type(String line) throws InterruptedException {
        String said = "";
        try {
            if (line.endsWith("\t"))
                said = String.join(" ", dispatcher.complete(line.substring(1, line.length() - 1))) + "\n";
            else if (line.startsWith("/"))
                dispatcher.execute(line.substring(1));
            else if (minecraft.screen != null)
                for (AbstractWidget widget : minecraft.screen.widgets)
                    if (widget instanceof Button button && line.equals("click " + button.message.getString()))
                        button.onPress();
        } catch (CommandSyntaxException e) {
            said = e.getMessage() + "\n";
        }
        String drawn = "";
        // Stops after twenty frames about 50 ms apart, whereas the game keeps running tasks and
        // drawing.
        for (int frame = 0; frame < 20; frame++) {
            Thread.sleep(50);
            for (Runnable task; (task = minecraft.tasks.poll()) != null; )
                task.run();
            GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
            if (minecraft.screen != null) {
                minecraft.screen.extractBackground(graphics, 0, 0, 0);
                minecraft.screen.widgets.forEach(widget -> graphics.drawn.append(widget.message).append('\n'));
            }
            drawn = minecraft.screen == null ? "no screen\n" : graphics.drawn.toString();
        }
        return said + drawn + "clipboard: " + minecraft.keyboardHandler.clipboard;
    }

    public static void main(String[] args) throws Exception {
        Client client = new Client(args);
        for (Scanner input = new Scanner(System.in); input.hasNextLine(); )
            System.out.println(client.type(input.nextLine()));
    }
}
