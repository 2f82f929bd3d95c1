/*
 * Builds the CDI component registry with every collection empty except one set, which names five
 * built-in CDI annotation types.
 */
package io.quarkus.arc.setup;

public class Default_ComponentsProvider implements io.quarkus.arc.ComponentsProvider {

    public io.quarkus.arc.Components getComponents(io.quarkus.arc.CurrentContextFactory currentContextFactory) {
        // Apart from that set of annotation names, every list, set and map argument is empty, and
        // the supplier argument is List::of.
        return new io.quarkus.arc.Components(java.util.List.of(), java.util.List.of(), java.util.List.of(),
                java.util.Set.of(), java.util.Map.of(), java.util.List::of, java.util.Map.of(),
                java.util.Set.of("jakarta.enterprise.context.Initialized", "jakarta.enterprise.context.BeforeDestroyed",
                        "jakarta.enterprise.context.Destroyed", "jakarta.enterprise.inject.Any",
                        "jakarta.enterprise.inject.Default"),
                java.util.Map.of());
    }
}
