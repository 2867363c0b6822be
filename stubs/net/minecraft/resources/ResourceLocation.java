// Stand-in for Minecraft's ResourceLocation, an id namespace:path.
package net.minecraft.resources;

public class ResourceLocation {
    private final String id;

    public ResourceLocation(String id) {
        int colon = id.indexOf(':');
        String namespace = colon < 0 ? "minecraft" : id.substring(0, colon);
        String path = id.substring(colon + 1);
        // Minecraft throws ResourceLocationException, not IllegalArgumentException, for such ids.
        if (!namespace.matches("[a-z0-9_.-]*") || !path.matches("[a-z0-9/._-]*"))
            throw new IllegalArgumentException("Invalid resource location: " + id);
        this.id = namespace + ":" + path;
    }

    @Override
    public boolean equals(Object other) { return other instanceof ResourceLocation r && r.id.equals(id); }

    @Override
    public int hashCode() { return id.hashCode(); }
}
