// The example: plays the loader and the game to run the mod here; not packed into the mod.
// Arguments: time of day in ticks, clear|rain|thunder, then F8, Esc, a button's first word, or Scale=F.
import com.example.ExampleModClient;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.file.Files;
import javax.imageio.ImageIO;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_437;
import net.minecraft.class_638;
import net.minecraft.class_746;

public final class Example {
    public static void main(String[] args) throws Exception {
        class_310 client = class_310.method_1551();
        client.field_1687 = new class_638(Long.parseLong(args[0]), !args[1].equals("clear"), args[1].equals("thunder"));
        client.field_1724 = new class_746();
        try (Reader reader = new InputStreamReader(Example.class.getResourceAsStream("/fabric.mod.json"))) {
            for (JsonElement entry : JsonParser.parseReader(reader).getAsJsonObject()
                    .getAsJsonObject("entrypoints").getAsJsonArray("client")) {
                ((ClientModInitializer) Class.forName(entry.getAsString()).getConstructor().newInstance()).onInitializeClient();
            }
        }
        for (int i = 2; i < args.length; i++) {
            String arg = args[i];
            class_437 screen = client.field_1755;
            if (arg.equals("F8")) {
                class_304.press(297);
                client.method_1574();
                ExampleModClient.tick();
                System.out.println("F8: " + (client.field_1755 == null ? "no screen is open"
                        : "screen open: " + client.field_1755.method_25440().getString()));
            } else if (screen == null) {
                System.out.println(arg + ": no screen is open");
            } else if (arg.equals("Esc")) {
                screen.method_25419();
                System.out.println("Esc: screen closed");
            } else {
                String word = arg.split("=")[0];
                double at = arg.contains("=") ? Double.parseDouble(arg.split("=")[1]) : 0.5;
                class_339 widget = screen.method_25396().stream()
                        .filter(child -> child.method_25369().getString().startsWith(word)).findFirst().orElse(null);
                if (widget == null) {
                    System.out.println(arg + ": no such button");
                } else {
                    screen.mouseClicked(widget.x + at * widget.width, widget.y + widget.height / 2.0);
                    System.out.println(widget.method_25369().getString());
                }
            }
        }
        class_332 frame = new class_332(client.width, client.height);
        HudElementRegistry.render(frame, ignoreFreeze -> 0f);
        if (client.field_1755 != null) client.field_1755.method_25394(frame, 0, 0, 0f);
        ImageIO.write(frame.image(), "png", new File("frame.png"));
        System.out.println("frame.png written");
        File config = FabricLoader.getInstance().getConfigDir().resolve("daynightprogressbar.json").toFile();
        if (config.exists()) System.out.println(config.getAbsolutePath() + ":\n" + Files.readString(config.toPath()));
    }
}
