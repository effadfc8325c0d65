// Stand-in for the mod loader's client entrypoint, for the build, tests and example; not packed into the mod.
package net.fabricmc.api;

public interface ClientModInitializer {
    void onInitializeClient();
}
