/*
 * Keeps named handler configurations and builds, applies and queries them. register turns a map
 * from handler class to handler instance into a HandlerConfig stored by name, getHandler returns
 * one handler of a named config by its exact class, and applyConfig installs a named config on a
 * ConfigurableItem. Every handler class is resolved from its name once and cached in a static
 * field of ConfigurableItem, and all methods share that cache. A separate default config, built in
 * the constructor, is never placed in the named map.
 */
package app.table;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import b.h.*;

/**
 * Only this package can create instances: the no-argument constructor is private and the other one
 * is package-private.
 */
public final class HandlerConfigRegistry {

    /**
     * Holds only a default bend handler and path calculator, set in the constructor; it is
     * reachable through getDefaultConfig, not by name.
     */
    private final HandlerConfig defaultConfig;

    /**
     * Maps each registered name to its HandlerConfig; registering a name again replaces the
     * earlier entry because put overwrites.
     */
    Map configs;

    /**
     * A read-only view over the keys of configs, so it follows every later register and unregister
     * without being rebuilt.
     */
    Set configNames;

    private static final long key = KeyedIntArrays.combine(-8944344362474419823L, -6645126404185037512L, null).nextHash(18809185572977L);

    private HandlerConfigRegistry() {
        final long n = HandlerConfigRegistry.key ^ 0x1A6450835297L;
        this.defaultConfig = new HandlerConfig("DEFAULT");
        this.defaultConfig.bendHandler = new DefaultBendHandler();
        this.defaultConfig.pathCalculator = new DefaultPathCalculator();
        this.configs = new HashMap();
        // The view is made after the map exists and is bound to that map instance; callers cannot
        // add or remove names through it.
        this.configNames = Collections.unmodifiableSet(this.configs.keySet());
    }

    /**
     * Returns a fresh mutable map holding only the two handlers register requires, keyed by their
     * classes, so a caller can add further entries and pass it straight to register. Each call
     * creates new handler instances.
     */
    public Map createHandlerMap() {
        final long n = HandlerConfigRegistry.key ^ 0x891F2110780L;
        final Map map = new HashMap();

        Class kl = null;
        try {
            // On first use the class is looked up by name and cached in a static field of
            // ConfigurableItem; later calls here and in register and getHandler reuse the same
            // Class object, which keeps identity comparisons valid.
            kl = ConfigurableItem.bendHandlerClass != null ? ConfigurableItem.bendHandlerClass : (ConfigurableItem.bendHandlerClass = ConfigurableItem.classForName("b.h.kl"));
        } catch (IllegalArgumentException e) {
            throw e;
        }
        // Keying by the cached class is what lets register find this handler, since a HashMap
        // compares Class keys by identity.
        map.put(kl, new DefaultBendHandler());

        Class ay = null;
        try {
            ay = ConfigurableItem.pathCalculatorClass != null ? ConfigurableItem.pathCalculatorClass : (ConfigurableItem.pathCalculatorClass = ConfigurableItem.classForName("b.h.ay"));
        } catch (IllegalArgumentException e) {
            throw e;
        }
        map.put(ay, new DefaultPathCalculator());

        return map;
    }

    /**
     * Builds a new config from map by reading the value stored under each known handler class. A
     * class absent from map leaves that field null, and keys of any other type are ignored. Each
     * value is cast to the type of its key, so a value of the wrong type throws ClassCastException
     * before anything is stored.
     */
    public void register(final String name, final Map map) {
        final long n = HandlerConfigRegistry.key ^ 0x1DF627D2D8F0L;
        final HandlerConfig config = new HandlerConfig(name);
        Class aQ = null;
        try {
            aQ = ConfigurableItem.aQClass != null ? ConfigurableItem.aQClass : (ConfigurableItem.aQClass = ConfigurableItem.classForName("b.h.aQ"));
        } catch (IllegalArgumentException e) {
            throw e;
        }
        config.aQHandler = (aQ) map.get(aQ);

        Class eG = null;
        try {
            eG = ConfigurableItem.eGClass != null ? ConfigurableItem.eGClass : (ConfigurableItem.eGClass = ConfigurableItem.classForName("b.h.eG"));
        } catch (IllegalArgumentException e) {
            throw e;
        }
        config.eGHandler = (eG) map.get(eG);

        Class a7 = null;
        try {
            a7 = ConfigurableItem.a7Class != null ? ConfigurableItem.a7Class : (ConfigurableItem.a7Class = ConfigurableItem.classForName("b.h.a7"));
        } catch (IllegalArgumentException e) {
            throw e;
        }
        config.a7Handler = (a7) map.get(a7);

        Class aS = null;
        try {
            aS = ConfigurableItem.aSClass != null ? ConfigurableItem.aSClass : (ConfigurableItem.aSClass = ConfigurableItem.classForName("b.h.aS"));
        } catch (IllegalArgumentException e) {
            throw e;
        }
        config.aSHandler = (aS) map.get(aS);

        Class dd = null;
        try {
            dd = ConfigurableItem.ddClass != null ? ConfigurableItem.ddClass : (ConfigurableItem.ddClass = ConfigurableItem.classForName("b.h.dd"));
        } catch (IllegalArgumentException e) {
            throw e;
        }
        config.ddHandler = (dd) map.get(dd);

        Class ay = null;
        try {
            ay = ConfigurableItem.pathCalculatorClass != null ? ConfigurableItem.pathCalculatorClass : (ConfigurableItem.pathCalculatorClass = ConfigurableItem.classForName("b.h.ay"));
        } catch (IllegalArgumentException e) {
            throw e;
        }
        // This key is the same cached class createHandlerMap uses, so a map from createHandlerMap
        // passes the path calculator check below.
        config.pathCalculator = (ay) map.get(ay);

        Class jE = null;
        try {
            jE = ConfigurableItem.jEClass != null ? ConfigurableItem.jEClass : (ConfigurableItem.jEClass = ConfigurableItem.classForName("b.h.jE"));
        } catch (IllegalArgumentException e) {
            throw e;
        }
        config.jEHandler = (jE) map.get(jE);

        Class ju = null;
        try {
            ju = ConfigurableItem.juClass != null ? ConfigurableItem.juClass : (ConfigurableItem.juClass = ConfigurableItem.classForName("b.h.ju"));
        } catch (IllegalArgumentException e) {
            throw e;
        }
        config.juHandler = (ju) map.get(ju);

        Class ac = null;
        try {
            ac = ConfigurableItem.acClass != null ? ConfigurableItem.acClass : (ConfigurableItem.acClass = ConfigurableItem.classForName("b.h.ac"));
        } catch (IllegalArgumentException e) {
            throw e;
        }
        config.acHandler = (ac) map.get(ac);

        Class jK = null;
        try {
            jK = ConfigurableItem.jKClass != null ? ConfigurableItem.jKClass : (ConfigurableItem.jKClass = ConfigurableItem.classForName("b.h.jK"));
        } catch (IllegalArgumentException e) {
            throw e;
        }
        config.jKHandler = (jK) map.get(jK);

        Class kl = null;
        try {
            kl = ConfigurableItem.bendHandlerClass != null ? ConfigurableItem.bendHandlerClass : (ConfigurableItem.bendHandlerClass = ConfigurableItem.classForName("b.h.kl"));
        } catch (IllegalArgumentException e) {
            throw e;
        }
        // Likewise, the bend handler key matches the one createHandlerMap uses, so its map
        // satisfies the second check too.
        config.bendHandler = (kl) map.get(kl);

        Class v = null;
        try {
            v = ConfigurableItem.vClass != null ? ConfigurableItem.vClass : (ConfigurableItem.vClass = ConfigurableItem.classForName("b.h.v"));
        } catch (IllegalArgumentException e) {
            throw e;
        }
        config.vHandler = (v) map.get(v);

        Class cI = null;
        try {
            cI = ConfigurableItem.cIClass != null ? ConfigurableItem.cIClass : (ConfigurableItem.cIClass = ConfigurableItem.classForName("b.h.cI"));
        } catch (IllegalArgumentException e) {
            throw e;
        }
        config.cIHandler = (cI) map.get(cI);

        Class q = null;
        try {
            q = ConfigurableItem.qClass != null ? ConfigurableItem.qClass : (ConfigurableItem.qClass = ConfigurableItem.classForName("b.h.q"));
        } catch (IllegalArgumentException e) {
            throw e;
        }
        config.qHandler = (q) map.get(q);

        Class hr = null;
        try {
            hr = ConfigurableItem.hrClass != null ? ConfigurableItem.hrClass : (ConfigurableItem.hrClass = ConfigurableItem.classForName("b.h.hr"));
        } catch (IllegalArgumentException e) {
            throw e;
        }
        config.hrHandler = (hr) map.get(hr);

        Class eE = null;
        try {
            eE = ConfigurableItem.eEClass != null ? ConfigurableItem.eEClass : (ConfigurableItem.eEClass = ConfigurableItem.classForName("b.h.eE"));
        } catch (IllegalArgumentException e) {
            throw e;
        }
        config.eEHandler = (eE) map.get(eE);

        // The required handlers are checked only after every field is filled, and the config is
        // stored last, so a failed check leaves configs untouched and the name keeps whatever
        // config it had.
        try {
            if (config.pathCalculator == null) {
                throw new IllegalArgumentException("Need PathCalculator instance!");
            }
        } catch (IllegalArgumentException e) {
            throw e;
        }
        try {
            if (config.bendHandler == null) {
                throw new IllegalArgumentException("Need BendHandler instance!");
            }
        } catch (IllegalArgumentException e) {
            throw e;
        }

        // Replaces any earlier config under this name. Because applyConfig compares configs by
        // identity, applying the name again to an item holding the old config installs the new
        // one.
        this.configs.put(name, config);
    }

    /**
     * Returns the handler in the slot whose class is identical to clazz. Matching is by identity,
     * not subtype, so a subclass, an interface or null yields null, as does a name that was never
     * registered or has been unregistered.
     */
    public Object getHandler(final String name, final Class clazz) {
        final long n = HandlerConfigRegistry.key ^ 0x425D30E470F8L;
        final HandlerConfig config = (HandlerConfig) this.configs.get(name);
        Class aQ = null;
        try {
            // Checked before any class is resolved, so an unknown name returns null without
            // resolving any handler class.
            if (config == null) {
                return null;
            }
            try {
                aQ = ConfigurableItem.aQClass != null ? ConfigurableItem.aQClass : (ConfigurableItem.aQClass = ConfigurableItem.classForName("b.h.aQ"));
            } catch (IllegalArgumentException e) {
                throw e;
            }
            // The slots are checked in the same order register fills them, and the first identical
            // class decides the result.
            if (clazz == aQ) {
                return config.aQHandler;
            }

            Class eG = null;
            try {
                eG = ConfigurableItem.eGClass != null ? ConfigurableItem.eGClass : (ConfigurableItem.eGClass = ConfigurableItem.classForName("b.h.eG"));
            } catch (IllegalArgumentException e) {
                throw e;
            }
            if (clazz == eG) {
                return config.eGHandler;
            }

            Class a7 = null;
            try {
                a7 = ConfigurableItem.a7Class != null ? ConfigurableItem.a7Class : (ConfigurableItem.a7Class = ConfigurableItem.classForName("b.h.a7"));
            } catch (IllegalArgumentException e) {
                throw e;
            }
            if (clazz == a7) {
                return config.a7Handler;
            }

            Class aS = null;
            try {
                aS = ConfigurableItem.aSClass != null ? ConfigurableItem.aSClass : (ConfigurableItem.aSClass = ConfigurableItem.classForName("b.h.aS"));
            } catch (IllegalArgumentException e) {
                throw e;
            }
            if (clazz == aS) {
                return config.aSHandler;
            }

            Class dd = null;
            try {
                dd = ConfigurableItem.ddClass != null ? ConfigurableItem.ddClass : (ConfigurableItem.ddClass = ConfigurableItem.classForName("b.h.dd"));
            } catch (IllegalArgumentException e) {
                throw e;
            }
            if (clazz == dd) {
                return config.ddHandler;
            }

            Class ay = null;
            try {
                ay = ConfigurableItem.pathCalculatorClass != null ? ConfigurableItem.pathCalculatorClass : (ConfigurableItem.pathCalculatorClass = ConfigurableItem.classForName("b.h.ay"));
            } catch (IllegalArgumentException e) {
                throw e;
            }
            if (clazz == ay) {
                // This slot is never null in a registered config, since register rejects a config
                // without a path calculator.
                return config.pathCalculator;
            }

            Class jE = null;
            try {
                jE = ConfigurableItem.jEClass != null ? ConfigurableItem.jEClass : (ConfigurableItem.jEClass = ConfigurableItem.classForName("b.h.jE"));
            } catch (IllegalArgumentException e) {
                throw e;
            }
            if (clazz == jE) {
                return config.jEHandler;
            }

            Class ju = null;
            try {
                ju = ConfigurableItem.juClass != null ? ConfigurableItem.juClass : (ConfigurableItem.juClass = ConfigurableItem.classForName("b.h.ju"));
            } catch (IllegalArgumentException e) {
                throw e;
            }
            if (clazz == ju) {
                return config.juHandler;
            }

            Class ac = null;
            try {
                ac = ConfigurableItem.acClass != null ? ConfigurableItem.acClass : (ConfigurableItem.acClass = ConfigurableItem.classForName("b.h.ac"));
            } catch (IllegalArgumentException e) {
                throw e;
            }
            if (clazz == ac) {
                return config.acHandler;
            }

            Class jK = null;
            try {
                jK = ConfigurableItem.jKClass != null ? ConfigurableItem.jKClass : (ConfigurableItem.jKClass = ConfigurableItem.classForName("b.h.jK"));
            } catch (IllegalArgumentException e) {
                throw e;
            }
            if (clazz == jK) {
                return config.jKHandler;
            }

            Class kl = null;
            try {
                kl = ConfigurableItem.bendHandlerClass != null ? ConfigurableItem.bendHandlerClass : (ConfigurableItem.bendHandlerClass = ConfigurableItem.classForName("b.h.kl"));
            } catch (IllegalArgumentException e) {
                throw e;
            }
            if (clazz == kl) {
                // Likewise never null for a registered config, because register requires a bend
                // handler.
                return config.bendHandler;
            }

            Class v = null;
            try {
                v = ConfigurableItem.vClass != null ? ConfigurableItem.vClass : (ConfigurableItem.vClass = ConfigurableItem.classForName("b.h.v"));
            } catch (IllegalArgumentException e) {
                throw e;
            }
            if (clazz == v) {
                return config.vHandler;
            }

            Class cI = null;
            try {
                cI = ConfigurableItem.cIClass != null ? ConfigurableItem.cIClass : (ConfigurableItem.cIClass = ConfigurableItem.classForName("b.h.cI"));
            } catch (IllegalArgumentException e) {
                throw e;
            }
            if (clazz == cI) {
                return config.cIHandler;
            }

            Class q = null;
            try {
                q = ConfigurableItem.qClass != null ? ConfigurableItem.qClass : (ConfigurableItem.qClass = ConfigurableItem.classForName("b.h.q"));
            } catch (IllegalArgumentException e) {
                throw e;
            }
            if (clazz == q) {
                return config.qHandler;
            }

            Class hr = null;
            try {
                hr = ConfigurableItem.hrClass != null ? ConfigurableItem.hrClass : (ConfigurableItem.hrClass = ConfigurableItem.classForName("b.h.hr"));
            } catch (IllegalArgumentException e) {
                throw e;
            }
            if (clazz == hr) {
                return config.hrHandler;
            }

            Class eE = null;
            try {
                eE = ConfigurableItem.eEClass != null ? ConfigurableItem.eEClass : (ConfigurableItem.eEClass = ConfigurableItem.classForName("b.h.eE"));
            } catch (IllegalArgumentException e) {
                throw e;
            }
            if (clazz == eE) {
                return config.eEHandler;
            }

            // Reached when clazz matches none of the known handler classes.
            return null;
        } catch (IllegalArgumentException e) {
            throw e;
        }
    }

    /**
     * Returns the single default config built in the constructor; it is the same instance on every
     * call, so changes made through it are seen by later callers.
     */
    HandlerConfig getDefaultConfig() {
        return this.defaultConfig;
    }

    /**
     * Installs the named config on item and throws IllegalArgumentException when the name is not
     * registered. If item already holds that exact config, nothing else happens; otherwise the
     * config is set, its qHandler, when present, configures the item, and the item is refreshed.
     */
    public void applyConfig(final ConfigurableItem item, final String name) {
        final HandlerConfig config = (HandlerConfig) this.configs.get(name);
        try {
            if (config == null) {
                throw new IllegalArgumentException();
            }
            // An identity check: applying the name an item already uses skips the reconfigure and
            // refresh entirely.
            if (ConfigurableItem.configOf(item) != config) {
                try {
                    ConfigurableItem.setConfig(item, config);
                    // The handler is taken from the item's installed config, so it runs only after
                    // setConfig has put the new config in place.
                    if (ConfigurableItem.configOf(item).qHandler != null) {
                        ConfigurableItem.configOf(item).qHandler.configure(item);
                    }
                } catch (IllegalArgumentException e) {
                    throw e;
                }
                // Refresh comes last so the item reflects both the new config and any changes the
                // qHandler made.
                item.refresh();
                if (NodeView.alternateFlow) {
                    throw new IllegalArgumentException();
                }
            }
        } catch (IllegalArgumentException e) {
            throw e;
        }
    }

    /**
     * Returns the same live view on every call; a caller holding it sees later registrations and
     * removals.
     */
    public Set getConfigNames() {
        return this.configNames;
    }

    /**
     * Removing an unknown name does nothing. Items that were given this config keep it, since only
     * the map entry is dropped.
     */
    public void unregister(final String name) {
        this.configs.remove(name);
    }

    /**
     * The token is not used; this delegates to the private constructor, so the result is the same.
     */
    HandlerConfigRegistry(final AccessToken token) {
        this();
    }
}
