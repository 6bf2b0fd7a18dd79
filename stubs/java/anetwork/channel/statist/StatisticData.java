// Stand-in for Alibaba ANet's request statistics: a type only.
package anetwork.channel.statist;

/** Statistics of one network request. */
public class StatisticData {
}
