/*
 * Keeps named NodeConfig objects, each built from a caller-supplied map whose keys are Class
 * objects and whose values are style objects, one per fixed key class. defineConfig builds a
 * config and stores it under its name. getByType reads back the field that matches a given class.
 * applyConfig attaches a stored config to a GraphNode and refreshes that node. The Class keys are
 * loaded lazily and cached in static fields on GraphNode, and getByType and createConfig share
 * that cache. configNames is a read-only view of the map's keys, so it follows later defines and
 * removals.
 */
package app.table;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import b.h.*;
import b.h.a.N;

public final class ConfigRegistry {
   /**
    * Held apart from the map under the name "DEFAULT", so it never appears in getConfigNames, and
    * getConfig("DEFAULT") throws unless a config with that name was defined.
    */
   private final NodeConfig defaultConfig;
   /**
    * Raw HashMap from config name to NodeConfig; a later define under the same name replaces the
    * earlier entry.
    */
   Map configs;
   Set configNames;
   private static final long decodeKey = KeyedIntArrays.combine(-6010167047976460193L, -6063459049312229720L, null).nextHash(172570707801685L);

   ConfigRegistry() {
      long lng = decodeKey ^ 0x2fa930d413bdL;
      this.defaultConfig = new NodeConfig("DEFAULT");
      this.configs = new HashMap();
      // Wrapping the live keySet keeps callers from changing the map through the set while still
      // showing every define and remove.
      this.configNames = Collections.unmodifiableSet(this.configs.keySet());
   }

   /**
    * Returns a new empty HashMap on each call; the registry keeps no reference to it.
    */
   public Map createMap() {
      return new HashMap();
   }

   /**
    * The style values are read once here, so changing the map afterwards does not alter the stored
    * config. Redefining a name leaves nodes that already hold the old NodeConfig untouched.
    */
   public void defineConfig(String name, Map styles) {
      NodeConfig config = createConfig(name, styles);
      this.configs.put(name, config);
   }

   /**
    * An unknown name yields null here, whereas getConfig throws. Classes are matched by identity
    * (==), so a subclass or an unlisted class also yields null; for example, passing the io class
    * returns edgeStyle.
    */
   public Object getByType(String name, Class classFilter) {
      long lng = decodeKey ^ 0x6d883a94ddc7L;
      NodeConfig nodeConfig = (NodeConfig)this.configs.get(name);
       if (nodeConfig == null) {
           return null;
       }
      // Class objects are resolved by name once and cached on GraphNode.
      if (classFilter == (GraphNode.grClass == null ? (GraphNode.grClass = GraphNode.loadClass("b.h.gr")) : GraphNode.grClass)) {
         return nodeConfig.nodeStyle;
      } else if (classFilter == (GraphNode.ioClass == null ? (GraphNode.ioClass = GraphNode.loadClass("b.h.io")) : GraphNode.ioClass)) {
         return nodeConfig.edgeStyle;
      } else if (classFilter == (GraphNode.g0Class == null ? (GraphNode.g0Class = GraphNode.loadClass("b.h.g0")) : GraphNode.g0Class)) {
         return nodeConfig.labelStyle;
      } else if (classFilter == (GraphNode.lFClass == null ? (GraphNode.lFClass = GraphNode.loadClass("b.h.lF")) : GraphNode.lFClass)) {
         return nodeConfig.shapeStyle;
      } else if (classFilter == (GraphNode.hIClass == null ? (GraphNode.hIClass = GraphNode.loadClass("b.h.hI")) : GraphNode.hIClass)) {
         return nodeConfig.portStyle;
      } else if (classFilter == (GraphNode.dTClass == null ? (GraphNode.dTClass = GraphNode.loadClass("b.h.dT")) : GraphNode.dTClass)) {
         return nodeConfig.decoratorStyle;
      } else if (classFilter == (GraphNode.k3Class == null ? (GraphNode.k3Class = GraphNode.loadClass("b.h.k3")) : GraphNode.k3Class)) {
         return nodeConfig.styleK3;
      } else if (classFilter == (GraphNode.j5Class == null ? (GraphNode.j5Class = GraphNode.loadClass("b.h.j5")) : GraphNode.j5Class)) {
         return nodeConfig.styleJ5;
      } else if (classFilter == (GraphNode.h5Class == null ? (GraphNode.h5Class = GraphNode.loadClass("b.h.h5")) : GraphNode.h5Class)) {
         return nodeConfig.styleH5;
      } else if (classFilter == (GraphNode.fJClass == null ? (GraphNode.fJClass = GraphNode.loadClass("b.h.fJ")) : GraphNode.fJClass)) {
         return nodeConfig.styleFj;
      } else if (classFilter == (GraphNode.sClass == null ? (GraphNode.sClass = GraphNode.loadClass("b.h.S")) : GraphNode.sClass)) {
         return nodeConfig.styleS;
      } else if (classFilter == (GraphNode.aNClass == null ? (GraphNode.aNClass = GraphNode.loadClass("b.h.a.N")) : GraphNode.aNClass)) {
         return nodeConfig.styleN;
      } else if (classFilter == (GraphNode.tClass == null ? (GraphNode.tClass = GraphNode.loadClass("b.h.T")) : GraphNode.tClass)) {
         return nodeConfig.styleT;
      } else if (classFilter == (GraphNode.gNClass == null ? (GraphNode.gNClass = GraphNode.loadClass("b.h.gN")) : GraphNode.gNClass)) {
         return nodeConfig.realizerGn;
      } else if (classFilter == (GraphNode.dNClass == null ? (GraphNode.dNClass = GraphNode.loadClass("b.h.dN")) : GraphNode.dNClass)) {
         return nodeConfig.realizerDn;
      } else if (classFilter == (GraphNode.hTClass == null ? (GraphNode.hTClass = GraphNode.loadClass("b.h.hT")) : GraphNode.hTClass)) {
         return nodeConfig.styleHt;
      } else {
         // This is the last of seventeen key classes; anything else falls through to null.
         return classFilter == (GraphNode.jQClass == null ? (GraphNode.jQClass = GraphNode.loadClass("b.h.jQ")) : GraphNode.jQClass) ? nodeConfig.styleJq : null;
      }
   }

   NodeConfig getDefault() {
      return this.defaultConfig;
   }

   /**
    * Strict lookup: a name such as foo that is missing raises IllegalArgumentException, with the
    * name quoted in the message.
    */
   NodeConfig getConfig(String name) {
      long lng = decodeKey ^ 0x370ddce65ab3L;
      NodeConfig nodeConfig = (NodeConfig)this.configs.get(name);
       if (nodeConfig == null) {
           throw new IllegalArgumentException(
                      (new StringBuffer())
                              .append("Given configuration for GenericNodeRealizer does not exist: \"")
                              .append(name)
                              .append("\"")
                              .toString()
           );
       }

       return nodeConfig;
   }

   /**
    * If the name is missing, getConfig throws before the node is touched. The node is refreshed
    * only when its config object actually changes, so reapplying the same name costs nothing.
    */
   public void applyConfig(GraphNode node, String name) {
      NodeConfig nodeConfig = this.getConfig(name);
       if (node.config != nodeConfig) {
           node.config = nodeConfig;
           refreshNode(node);
       }
   }

   public Set getConfigNames() {
      return this.configNames;
   }

   /**
    * Nodes that already hold this config keep it. Later applyConfig calls with the name throw, and
    * removing a name that is absent does nothing.
    */
   public void removeConfig(String name) {
      this.configs.remove(name);
   }

   /**
    * The optional realizerGn hook runs first. The node then takes its values from the config, and
    * invalidateView comes last, after that state is in place.
    */
   static void refreshNode(GraphNode node) {
      gN realizerGn = node.config.realizerGn;
      if (realizerGn != null) {
         realizerGn.initialize(node);
      }
      node.updateFromConfig();
      node.invalidateView();
   }

   /**
    * The config built here is never put in the map, so it cannot be found by name. The node is
    * always refreshed, even when an equal config is already present.
    */
   static void assignConfig(GraphNode node, String name, Map styles) {
      node.config = createConfig(name, styles);
      refreshNode(node);
   }

   /**
    * Each key class missing from styles leaves its field null. A value of the wrong type under a
    * key throws ClassCastException, and a null styles map throws NullPointerException on the first
    * get.
    */
   private static NodeConfig createConfig(String name, Map styles) {
      long lng = decodeKey ^ 0x7c0f1a27b2abL;
      NodeConfig config = new NodeConfig(name);
      config.nodeStyle = (gr)styles.get(GraphNode.grClass == null ? (GraphNode.grClass = GraphNode.loadClass("b.h.gr")) : GraphNode.grClass);
      config.edgeStyle = (io)styles.get(GraphNode.ioClass == null ? (GraphNode.ioClass = GraphNode.loadClass("b.h.io")) : GraphNode.ioClass);
      config.labelStyle = (g0)styles.get(GraphNode.g0Class == null ? (GraphNode.g0Class = GraphNode.loadClass("b.h.g0")) : GraphNode.g0Class);
      config.shapeStyle = (lF)styles.get(GraphNode.lFClass == null ? (GraphNode.lFClass = GraphNode.loadClass("b.h.lF")) : GraphNode.lFClass);
      config.portStyle = (hI)styles.get(GraphNode.hIClass == null ? (GraphNode.hIClass = GraphNode.loadClass("b.h.hI")) : GraphNode.hIClass);
      config.decoratorStyle = (dT)styles.get(GraphNode.dTClass == null ? (GraphNode.dTClass = GraphNode.loadClass("b.h.dT")) : GraphNode.dTClass);
      config.styleK3 = (k3)styles.get(GraphNode.k3Class == null ? (GraphNode.k3Class = GraphNode.loadClass("b.h.k3")) : GraphNode.k3Class);
      config.styleJ5 = (j5)styles.get(GraphNode.j5Class == null ? (GraphNode.j5Class = GraphNode.loadClass("b.h.j5")) : GraphNode.j5Class);
      config.styleH5 = (h5)styles.get(GraphNode.h5Class == null ? (GraphNode.h5Class = GraphNode.loadClass("b.h.h5")) : GraphNode.h5Class);
      config.styleFj = (fJ)styles.get(GraphNode.fJClass == null ? (GraphNode.fJClass = GraphNode.loadClass("b.h.fJ")) : GraphNode.fJClass);
      config.styleS = (S)styles.get(GraphNode.sClass == null ? (GraphNode.sClass = GraphNode.loadClass("b.h.S")) : GraphNode.sClass);
      config.styleN = (N)styles.get(GraphNode.aNClass == null ? (GraphNode.aNClass = GraphNode.loadClass("b.h.a.N")) : GraphNode.aNClass);
      config.styleT = (T)styles.get(GraphNode.tClass == null ? (GraphNode.tClass = GraphNode.loadClass("b.h.T")) : GraphNode.tClass);
      config.realizerGn = (gN)styles.get(GraphNode.gNClass == null ? (GraphNode.gNClass = GraphNode.loadClass("b.h.gN")) : GraphNode.gNClass);
      config.realizerDn = (dN)styles.get(GraphNode.dNClass == null ? (GraphNode.dNClass = GraphNode.loadClass("b.h.dN")) : GraphNode.dNClass);
      config.styleHt = (hT)styles.get(GraphNode.hTClass == null ? (GraphNode.hTClass = GraphNode.loadClass("b.h.hT")) : GraphNode.hTClass);
      config.styleJq = (jQ)styles.get(GraphNode.jQClass == null ? (GraphNode.jQClass = GraphNode.loadClass("b.h.jQ")) : GraphNode.jQClass);
      return config;
   }

}
