/*
 * Parses a JSON array of sampling rules into an immutable list, each rule holding service, name
 * and resource selectors, a tag map and a sample rate. fromJson is the entry point: it drops the
 * null entries produced for invalid rates and falls back to the shared DEFAULT, an empty rule set,
 * when the input cannot be parsed or yields no usable rule. parseRules handles each array element
 * and parseSampleRate validates the rate, so one bad rate removes only its own rule.
 */
package sampling;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import app.filter.SelectorDefaults;
import json.JsonHelper;
import app.logging2.NoOpLogger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public final class SamplingRules {

  public static final NoOpLogger LOGGER = new NoOpLogger();

  /**
   * Shared empty rule set that fromJson returns whenever parsing yields nothing usable.
   */
  public static final SamplingRules DEFAULT = new SamplingRules(Collections.<SamplingRule>emptyList());

  public static final class SamplingRule implements SelectorDefaults {
    public final String service;
    public final String name;
    public final String resource;
    public final Map<String, String> tags;
    /**
     * Within 0.0 to 1.0 inclusive when built by parseRules, and 1.0 when the rule gave no
     * sample_rate.
     */
    public final double sampleRate;

    public SamplingRule(
        final String service,
        final String name,
        final String resource,
        final Map<String, String> tags,
        final double sampleRate) {
      this.service = service;
      this.name = name;
      this.resource = resource;
      this.tags = tags;
      this.sampleRate = sampleRate;
    }
  }

  public final List<SamplingRule> rules;

  public SamplingRules(final List<SamplingRule> rules) {
    // Wraps the given list in an unmodifiable view without copying it; fromJson passes a fresh
    // list it keeps no other reference to.
    this.rules = Collections.unmodifiableList(rules);
  }

  public static SamplingRules fromJson(final String jsonString) {
    SamplingRules result = DEFAULT;
    // Catching Throwable means a malformed string, a non-array top level or a non-object element
    // all yield DEFAULT instead of an exception.
    try {
      List<SamplingRule> parsed =
          SamplingRules.parseRules(jsonString);
      if (parsed != null && !parsed.isEmpty()) {
        List<SamplingRule> filtered =
            new ArrayList<>(parsed.size());
        // Example: rates "0.5", "abc" and "2" give [rule, null, null], which filters down to one
        // rule; if every rate is invalid the filtered list is empty and DEFAULT is kept.
        for (SamplingRule rule : parsed) {
          if (rule != null) {
            filtered.add(rule);
          }
        }
        if (!filtered.isEmpty()) {
          result = new SamplingRules(filtered);
        }
      }
    } catch (final Throwable t) {
      // Unparseable rules fall back to the default
    }
    return result;
  }

  /**
   * Throws on malformed JSON or non-object elements; fromJson is the path that turns those
   * failures into DEFAULT.
   */
  public static List<SamplingRule> parseRules(final String jsonString) {

    JsonArray rulesJson = JsonParser.parseString(jsonString).getAsJsonArray();
    // An empty array returns an empty list, which fromJson answers with DEFAULT.
    if (rulesJson == null || rulesJson.isEmpty()) {
      return Collections.emptyList();
    }

    // Holds one entry per array element, in order, including null entries for rejected rates.
    final List<SamplingRule> newRules = new LinkedList<>();
    for (int i = 0; i < rulesJson.size(); i++) {
      final JsonObject ruleJson = rulesJson.get(i).getAsJsonObject();

      final String name = JsonHelper.getString(ruleJson, "name");
      final String resource = JsonHelper.getString(ruleJson, "resource");
      final String sampleRateStr = JsonHelper.getString(ruleJson, "sample_rate");
      final String service = JsonHelper.getString(ruleJson, "service");
      JsonHelper.getString(ruleJson, "target_span");
      final Map<String, String> tags = JsonHelper.readTags(ruleJson);
      // Each selector passes through SelectorDefaults.orWildcard before it is stored, including
      // when the field is absent.
      final String serviceSelector = SelectorDefaults.orWildcard(service);
      final String nameSelector = SelectorDefaults.orWildcard(name);
      final String resourceSelector = SelectorDefaults.orWildcard(resource);

      // An invalid or out-of-range sample rate yields a null entry
      final Double sampleRate = parseSampleRate(sampleRateStr);
      // A missing tags object becomes an empty map, so rules built here never hold a null tag map.
      final SamplingRule rule =
          sampleRate == null
              ? null
              : new SamplingRule(
                  serviceSelector,
                  nameSelector,
                  resourceSelector,
                  tags != null ? tags : Collections.<String, String>emptyMap(),
                  sampleRate);

      newRules.add(rule);
    }

    return newRules;
  }

  private static Double parseSampleRate(String sampleRateStr) {
    // An absent sample_rate leaves this default of 1.0.
    double sampleRate = 1.0;

    if (sampleRateStr != null) {
      try {
        // Accepts anything Double.parseDouble does, such as "5e-1" or " 0.5 " with surrounding
        // spaces.
        sampleRate = Double.parseDouble(sampleRateStr);
      } catch (final NumberFormatException e) {
        return null;
      }
      // Bounds are inclusive: "0" and "1" pass, while "1.01", "-0.1" and "Infinity" return null.
      if (sampleRate < 0.0 || sampleRate > 1.0) {
        return null;
      }
    }
    return sampleRate;
  }
}
