// Stand-in for the mod loader, for the build, tests and example; not packed into the mod.
package net.fabricmc.loader.api;

import java.nio.file.Path;

public interface FabricLoader {
    /** The config folder under the working directory, the game's folder. */
    static FabricLoader getInstance() { return () -> Path.of("config"); }

    Path getConfigDir();
}
