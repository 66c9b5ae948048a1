/*
 * Collects extension settings in a Builder and turns them into a Registry. Builder.addExtensions
 * hands the builder to each plugin that is an Extension so it can add to the builder's lists. The
 * Registry constructor then merges the builder's extensions with one default factory per block
 * type and builds an inline parser context from the collected types.
 */
package registry;

import parser.BlockParsers;
import parser.InlineContext;
import parser.InlineParser;

import plugins.Plugin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Holds the extensions and settings taken from a {@link Builder}.
 */
public final class Registry {
  public final ArrayList extensions;
  public final EmptyRegistry listeners;
  public final ArrayList classes;
  public final ArrayList types;

  public interface Extension extends Plugin {
    void configure(Builder builder);
  }

  public static final class Builder {
    public final ArrayList extensions = new ArrayList<>();
    public final ArrayList types = new ArrayList<>();
    public final ArrayList listeners = new ArrayList<>();
    /**
     * Starts as the shared BlockParsers default-type set itself, not a copy.
     */
    public final LinkedHashSet classes = BlockParsers.DEFAULT_TYPES;

    public final void addExtensions(Iterable extensions) {
      if (extensions == null) {
        throw new NullPointerException("extensions must not be null");
      }
      for (Plugin extension : (Iterable<Plugin>) extensions) {
        // Plugins that are not Extensions are skipped without error.
        if (extension instanceof Extension) {
          ((Extension) extension).configure(this);
        }
      }
    }
  }

  public Registry(Builder builder) {
    ArrayList extensions = builder.extensions;
    Set classes = builder.classes;
    LinkedHashSet defaultTypes = BlockParsers.DEFAULT_TYPES;
    // Builder extensions come first, followed by the default factory for each class in the
    // builder's set, in that set's insertion order because it is a LinkedHashSet.
    ArrayList merged = new ArrayList();
    merged.addAll(extensions);
    Iterator iterator = classes.iterator();

    while(iterator.hasNext()) {
      Class type = (Class) iterator.next();
      merged.add(BlockParsers.DEFAULT_FACTORIES.get(type));
    }

    this.extensions = merged;
    this.listeners = new EmptyRegistry();
    this.classes = builder.listeners;
    this.types = builder.types;
    InlineContext context = new InlineContext(this.types, Collections.EMPTY_MAP);

    new InlineParser(context);
  }
}
