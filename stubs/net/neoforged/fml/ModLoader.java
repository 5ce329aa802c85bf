// Stand-in for the host (NeoForge 21.4's FML): loads one mod as the game does, on the side given.
package net.neoforged.fml;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.net.URISyntaxException;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Stream;

import com.electronwill.nightconfig.core.file.FileConfig;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.Items;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.common.ModConfigSpec;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import net.neoforged.neoforge.registries.RegisterEvent;

/**
 * Loads one mod in a single call on the calling thread, posting a few mod-bus events in turn,
 * where the game spreads loading over phases.
 */
public final class ModLoader {
    public final IEventBus modBus = BusBuilder.builder().build();
    public final ModContainer container;
    public final RegisterCapabilitiesEvent capabilities = new RegisterCapabilitiesEvent();
    /** The key mappings registered on the client; empty on a dedicated server. */
    public final List<net.minecraft.client.KeyMapping> keyMappings = new ArrayList<>();

    private ModLoader(String modId) {
        container = new ModContainer(modId);
    }

    public static ModLoader load(Class<?> modClass, Dist dist) {
        return load(modClass, dist, Path.of(""));
    }

    /**
     * Makes a new game bus, constructs the mod, registers its subscriber classes for the side, posts the mod bus events
     * in the game's order and loads the server config from serverconfig/ under the game directory.
     */
    public static ModLoader load(Class<?> modClass, Dist dist, Path gameDir) {
        Items.AIR.asItem(); // bootstraps the vanilla items into the item registry
        // Each load replaces the game bus, so handlers from an earlier load no longer fire; the
        // game keeps one bus for its whole run.
        NeoForge.EVENT_BUS = BusBuilder.builder().build();
        PayloadRegistrar.TO_SERVER.clear();
        ModLoader loader = new ModLoader(modClass.getAnnotation(Mod.class).value());
        loader.construct(modClass, dist);
        for (Class<?> subscriber : loader.subscribers(modClass)) {
            EventBusSubscriber annotation = subscriber.getAnnotation(EventBusSubscriber.class);
            if (Arrays.asList(annotation.value()).contains(dist)) NeoForge.EVENT_BUS.register(subscriber);
        }
        // Only the item and creative-tab registries get a RegisterEvent, where the game posts one
        // for every registry.
        loader.modBus.post(new RegisterEvent(Registries.ITEM, BuiltInRegistries.ITEM));
        loader.modBus.post(new RegisterEvent(Registries.CREATIVE_MODE_TAB, BuiltInRegistries.CREATIVE_MODE_TAB));
        loader.modBus.post(loader.capabilities);
        loader.modBus.post(new RegisterPayloadHandlersEvent());
        if (dist == Dist.CLIENT) {
            loader.keyMappings.addAll(loader.modBus.post(new RegisterKeyMappingsEvent()).getMappings());
        }
        loader.loadConfigs(gameDir);
        return loader;
    }

    private void construct(Class<?> modClass, Dist dist) {
        try {
            Constructor<?> constructor = modClass.getConstructors()[0];
            Object[] args = Arrays.stream(constructor.getParameterTypes()).map(type -> {
                if (type == IEventBus.class) return modBus;
                if (type == ModContainer.class) return container;
                if (type == Dist.class) return dist;
                throw new IllegalArgumentException("The loader cannot give a mod constructor a " + type);
            }).toArray();
            constructor.newInstance(args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Could not construct " + modClass, e);
        }
    }

    /** The classes with @EventBusSubscriber in the mod class's package and below, found among its compiled classes. */
    private List<Class<?>> subscribers(Class<?> modClass) {
        // Finds subscribers by walking the compiled class files or jar, where FML reads annotation
        // data from its mod scan.
        String packagePath = modClass.getPackageName().replace('.', '/');
        List<Class<?>> found = new ArrayList<>();
        try {
            Path location = Path.of(modClass.getProtectionDomain().getCodeSource().getLocation().toURI());
            FileSystem jar = Files.isDirectory(location) ? null : FileSystems.newFileSystem(location);
            Path root = jar == null ? location : jar.getPath("/");
            try (jar; Stream<Path> files = Files.walk(root.resolve(packagePath))) {
                for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                    String name = root.relativize(file).toString().replace(".class", "").replace('/', '.').replace('\\', '.');
                    Class<?> type = Class.forName(name, false, modClass.getClassLoader());
                    if (type.isAnnotationPresent(EventBusSubscriber.class)) found.add(type);
                }
            }
        } catch (IOException | URISyntaxException | ClassNotFoundException e) {
            throw new IllegalStateException("Could not scan the classes of " + modClass, e);
        }
        return found;
    }

    private void loadConfigs(Path gameDir) {
        ModConfigSpec server = container.getConfigs().get(ModConfig.Type.SERVER);
        if (server == null) return;
        // Read at load time from under the game directory, where the game reads server configs
        // from the world's serverconfig folder when a server starts.
        Path file = gameDir.resolve("serverconfig").resolve(container.getModId() + "-server.toml");
        if (!Files.exists(file)) {
            // A missing file hands the spec null rather than writing a file of defaults, as the
            // game does.
            server.acceptConfig(null);
            return;
        }
        try (FileConfig config = FileConfig.of(file)) {
            config.load();
            server.acceptConfig(config);
        }
    }
}
