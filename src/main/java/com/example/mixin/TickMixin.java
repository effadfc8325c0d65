/*
 * Injects a call to ExampleModClient.tick at the end of class_310's method_1574, so key presses
 * are checked each time that method runs.
 */
package com.example.mixin;

import com.example.ExampleModClient;
import net.minecraft.class_310;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_310.class)
public abstract class TickMixin {
    @Inject(method = "method_1574()V", at = @At("TAIL"))
    private void daynightprogressbar$tick(CallbackInfo info) { ExampleModClient.tick(); }
}
