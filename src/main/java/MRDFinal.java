/*
 * Finds SNP intervals where one group of individuals can be phased to share a haplotype that no
 * haplotype copy of the other individuals carries, ranks those intervals and, when phased
 * reference data is supplied, scores them against reference intervals. main reads the individual
 * count and ids from standard input, loads status and genotype tables through readStatus and
 * readGenotype, and scans 500-SNP windows with detectRegion, which fills the shared static vectors
 * segment_begin, segment_end, region_begin, region_end, G and H and the conf flags. Adjacent
 * accepted windows are merged into runs, each run is re-tested at its own bounds and at two
 * widened bounds, and the three best-scoring regions are reported. With both -h and -a,
 * readDiseasedHaplotype and readAncestor load phased data, detectRealRegion finds reference
 * intervals the same way, and precision and recall against them are reported. All state is static,
 * so main must allocate the arrays before the readers and detectors touch them.
 */
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Scanner;
import java.util.Vector;

// this is main program

public class MRDFinal {
	/**
	 * Number of SNP columns that every per-position array is sized to; the genotype file may hold
	 * at most this many complete rows, and window scans stop at the last full window ending at or
	 * before it.
	 */
	private static int snp_position = 116415;
	/**
	 * Number of individuals typed on standard input; individual k owns haplotype copies 2k and
	 * 2k+1, so most per-copy arrays have 2 * num entries.
	 */
	private static int num;
	/**
	 * Raw genotype strings per individual row and SNP column, as read from the genotype file.
	 */
	private static String[][] genotype;
	/**
	 * Coded genotypes: 0 homozygous for the row's reference allele, 1 homozygous for another
	 * allele, 2 heterozygous.
	 */
	private static int[][] geno;
	/**
	 * Link matrix over haplotype copies: M[a][b] is 1 once copies a and b are linked as sharing in
	 * the current window; detectRegion clears it for every window.
	 */
	private static int[][] M;
	/**
	 * Status per individual row; detectRegion gathers rows with status 0 as the group that must
	 * share, and rows with status 1 as those whose copies must not match that group.
	 */
	private static int[] diseased;
	/**
	 * Phased alleles per haplotype copy and SNP: -1 not yet assigned, 0 or 1 an allele, 2 a
	 * heterozygous site whose phase is still open.
	 */
	private static int[][] haplo;
	/**
	 * Per haplotype copy, a list of Integer indices of linked copies; closure steps append again,
	 * so an index can appear more than once, while M holds each link once.
	 */
	private static Vector[] share;
	/**
	 * Begin of each window detectRegion accepted, in acceptance order; segment_end, region_begin,
	 * region_end, G and H are appended at the same moment, so index k in each describes the same
	 * window.
	 */
	private static Vector segment_begin = new Vector();
	private static Vector segment_end = new Vector();
	private static Vector region_begin = new Vector();
	private static Vector region_end = new Vector();
	private static int real_region_b = 0;
	private static int real_region_e = 0;
	private static int real_length = 0;
	private static int real_diseased_position = 0;
	private static int real_haplo_num = 0;
	/**
	 * One flag per 500-SNP window, indexed by begin / 500 (116415 / 500 + 1 = 233 entries): 0 not
	 * tested or no consensus, 1 consensus found but a status-1 copy matched it, 2 accepted.
	 */
	private static int[] conf = new int[snp_position / 500 + 1];
	/**
	 * Per accepted window, the number of linked copy pairs, summed as g * (g - 1) / 2 over groups
	 * of size g.
	 */
	private static Vector G = new Vector();
	/**
	 * Per accepted window, the number of copy groups found from M, singletons included.
	 */
	private static Vector H = new Vector();
	private static int real_g_num = 0;
	/**
	 * File column indices of the chosen individuals in the status table, sorted ascending;
	 * hap_pid, geno_pid and ancestor_pid hold the same for the other tables.
	 */
	private static int[] pid;
	private static int[] hap_pid;
	private static int[] geno_pid;
	private static int[] ancestor_pid;

	private static Scanner scan;
	/**
	 * Every id on the status table's id line, in file order; all_diseased holds the matching
	 * status values.
	 */
	private static String[] all_id;
	private static String[] all_hap_id;
	private static int[] all_diseased;
	private static int[] all_dis_haplo;
	/**
	 * Ids of the chosen individuals in the order they were typed.
	 */
	private static String[] id_str;
	/**
	 * Link matrix like M, but over reference copies in ancestor; detectRealRegion rebuilds it per
	 * window.
	 */
	private static int[][] real_M;
	/**
	 * Reference alleles per haplotype copy and SNP, rows 2i and 2i+1 for individual row i.
	 */
	private static int[][] ancestor;
	/**
	 * Per haplotype copy, 0 marks copies that must share the reference haplotype and 1 marks
	 * copies that must not.
	 */
	private static int[] h_diseased;
	/**
	 * Per reference copy, the linked copies found by detectRealRegion; the r_ vectors below mirror
	 * segment_begin, region_begin, G and H for reference windows.
	 */
	private static Vector[] r_share;
	private static Vector r_segment_begin = new Vector();
	private static Vector r_segment_end = new Vector();
	private static Vector r_region_begin = new Vector();
	private static Vector r_region_end = new Vector();
	private static Vector r_G = new Vector();
	private static Vector r_H = new Vector();
	/**
	 * Per individual row, the value read from the haplotype table; main turns it into two
	 * h_diseased flags.
	 */
	private static int[] diseased_haplo;

	/**
	 * Reads the genotype table into genotype and geno, keeping only the num individuals named in
	 * id_str, so num, id_str, genotype and geno must exist first. It opens dir/f when g_va is set,
	 * else dir/genotype.txt; a missing file or read error prints the message and ends the program.
	 */
	public static void readGenotype(String dir, boolean g_va, String f) {
		BufferedReader inputStream = null;
		String line = null;
		String[] tempGeno;
		int i = 0, j = 0;
		String file = null;
		if (g_va) {
			file = dir + "/" + f;
		} else {
			file = dir + "/genotype.txt";
		}
		geno_pid = new int[num];
		try {
			// create an object of file reader class
			inputStream = new BufferedReader(new FileReader(file));
			// get the string in this line
			line = inputStream.readLine().trim();
			// split this string for the fields after the headers
			tempGeno = line.split("\t");
			// The first two header columns are not individuals, so individual column k sits at
			// field k + 2.
			int all_in_num = tempGeno.length - 2;
			// get all individual ids in the input file
			String[] tem_all_id = new String[all_in_num];
			for (i = 0; i < all_in_num; i++)
				tem_all_id[i] = tempGeno[i + 2];
			int temp_pid[] = new int[num];

			// For each chosen id, the column of its last match is kept; an id that never matches
			// keeps column 0.
			for (i = 0; i < num; i++) {
				for (j = 0; j < all_in_num; j++)
					if (id_str[i].equals(tem_all_id[j]))
						temp_pid[i] = j;
			}
			// Exchange sort: each pass swaps slot i with any later smaller entry, so geno_pid ends
			// ascending. Example: columns {5, 2, 9} become {2, 5, 9}. Genotype row i therefore
			// follows file column order, not typing order.
			for (i = 0; i < num; i++) {
				for (j = i; j < num; j++)
					if (temp_pid[j] < temp_pid[i]) {
						int temp = temp_pid[i];
						temp_pid[i] = temp_pid[j];
						temp_pid[j] = temp;
					}
				geno_pid[i] = temp_pid[i];
			}

			// j is the next SNP column to fill in geno; only rows without missing data advance it.
			j = 0;
			line = inputStream.readLine();
			// loop for all lines in the input file
			while (line != null) {
				line = line.trim();
				tempGeno = line.split("\t");
				// The reference allele for this row is the first character of field 2, the first
				// individual in the file, whichever individuals were chosen.
				char tempAllele = tempGeno[2].charAt(0);
				for (i = 0; i < num; i++) {
					genotype[i][j] = tempGeno[2 + geno_pid[i]];
					// A missing-data code for any chosen individual stops this row; values already
					// written to column j are overwritten by the next row.
					if (genotype[i][j].equals("NN")
							|| genotype[i][j].equals("nn")
							|| genotype[i][j].equals("XX")
							|| genotype[i][j].equals("xx")
							|| genotype[i][j].equals(" ")) {
						break;
					} else {
						// With reference 'A', "AA" codes as 0, "GG" as 1 and "AG" as 2; both
						// characters are compared, so each value needs at least two.
						if (genotype[i][j].charAt(0) == genotype[i][j]
								.charAt(1)) {
							if (genotype[i][j].charAt(0) == tempAllele)
								geno[i][j] = 0;
							else
								geno[i][j] = 1;
						} else
							geno[i][j] = 2;
					}
				}
				// i reaches num only when no missing code broke the loop, so each geno column
				// comes from a row complete for all chosen individuals.
				if (i == num)
					j++;
				line = inputStream.readLine();
			}
			inputStream.close();

		} catch (FileNotFoundException e) {
			System.out.println(e.getMessage());
			System.exit(1);
		} catch (IOException e) {
			System.out.println(e.getMessage());
			System.exit(1);
		}

	}

	public static void readStatus(String dir, boolean d_va, String f) {

		BufferedReader inputStream = null;
		String line = null;
		String[] tempStr;
		int j = 0;

		String file = null;
		if (d_va) {
			file = dir + "/" + f;
		} else {
			file = dir + "/diseased-status.txt";
		}
		try {
			// create an object of file reader class
			inputStream = new BufferedReader(new FileReader(file));
			line = inputStream.readLine();
			line = inputStream.readLine().trim();
			tempStr = line.split("\t");
			int all_ind_num = tempStr.length;
			all_id = new String[all_ind_num];
			for (j = 0; j < all_ind_num; j++)
				all_id[j] = tempStr[j];
			all_diseased = new int[all_ind_num];
			line = inputStream.readLine();
			line = inputStream.readLine().trim();
			tempStr = line.split("\t");
			for (j = 0; j < all_ind_num; j++)
				all_diseased[j] = Integer.parseInt(tempStr[j]);
			inputStream.close();

		} catch (FileNotFoundException e) {
			System.out.println(e.getMessage());
		} catch (IOException e) {
			System.out.println(e.getMessage());
		}
	}

	// sets the allele at pos, copies it to the sharing haplotypes and the
	// complementary allele to their partner haplotypes
	public static void modify_transfer(int index, int pos, int gene, int[] trans) {
		haplo[index][pos] = gene;
		int temp, i;
		// trans marks copies already given a value at pos during this propagation; callers zero it
		// before each SNP, and checking it keeps the recursion from revisiting a copy.
		trans[index] = 1;
		if (share[index].size() != 0) {
			// Linked copies take the same allele first, before any partner is touched, so a
			// partner that is also linked is not given the opposite value first.
			for (i = 0; i < share[index].size(); i++) {
				temp = ((Integer) share[index].elementAt(i)).intValue();
				if (trans[temp] == 0) {
					haplo[temp][pos] = gene;
					trans[temp] = 1;
				}
			}
			// Each linked copy's partner (even k pairs with k + 1, odd k with k - 1) takes the
			// opposite allele, and the recursion carries it on to that partner's own links;
			// callers only pass 0 or 1, so 1 - gene is the other allele.
			for (i = 0; i < share[index].size(); i++) {
				temp = ((Integer) share[index].elementAt(i)).intValue();
				if (temp % 2 == 0) {
					if (trans[temp + 1] == 0)
						modify_transfer(temp + 1, pos, 1 - gene, trans);
				} else if (temp % 2 == 1) {
					if (trans[temp - 1] == 0)
						modify_transfer(temp - 1, pos, 1 - gene, trans);
				}
			}
		}

	}

	/**
	 * Slides windows [begin, end) forward by step while end <= limit, tries to phase every
	 * individual so the even copies of all status-0 rows carry one shared haplotype, and accepts a
	 * window when no copy of a status-1 row equals it. Each accepted window appends to
	 * segment_begin, segment_end, H, G, region_begin and region_end and sets conf[begin / 500] to
	 * 2. Returns true when this call accepted at least one window. At least one status-0 row is
	 * required, since disea.elementAt(0) is read.
	 */
	public static boolean detectRegion(int begin, int end, int step, int limit) {
		boolean valid, conflicted;
		int i, j, index, index1, index2, common, temp, temp1, temp2, ind, match;
		int[][] ext_haplo;
		int[] disea_haplo, processed, score, duplicated;
		Vector disea, unpro;
		int m, n, pre, post;
		int disea_num, number, cou = 0;
		// With begin 0, step 500 and limit 116415, windows end at 500, 1000, ..., 116000, so the
		// last 415 SNP columns never form a window of their own.
		while (end <= limit) {

			valid = true;
			conflicted = false;
			// M, share and haplo are static, so they are cleared for each window; otherwise links
			// and alleles from the previous window would leak in. haplo is cleared across all SNP
			// columns, not only the window.
			for (i = 0; i < 2 * num; i++)
				for (j = 0; j < 2 * num; j++)
					M[i][j] = 0;
			for (i = 0; i < 2 * num; i++)
				share[i] = new Vector();

			for (i = 0; i < 2 * num; i++)
				for (j = 0; j < snp_position; j++)
					haplo[i][j] = -1;

			// ext_haplo records phase choices made while extending an accepted window outward; -1
			// means the genotype code is used instead.
			ext_haplo = new int[2 * num][snp_position];
			for (i = 0; i < 2 * num; i++)
				for (j = 0; j < snp_position; j++)
					ext_haplo[i][j] = -1;

			// processed states per row: 0 untouched, 1 phased and queued, 2 finished, 3 seeded a
			// group but found no partner.
			processed = new int[num];
			for (i = 0; i < num; i++)
				processed[i] = 0;
			score = new int[2 * num];
			for (i = 0; i < 2 * num; i++)
				score[i] = 0;
			disea = new Vector();
			for (i = 0; i < num; i++)
				if (diseased[i] == 0)
					disea.addElement(i);

			disea_num = disea.size();
			disea_haplo = new int[snp_position];
			for (i = 0; i < snp_position; i++)
				disea_haplo[i] = -1;
			// duplicated[2p + 1] names the odd copy of the earlier status-0 row whose genotypes
			// equal row p across the window, or -1.
			duplicated = new int[2 * num];
			for (i = 0; i < 2 * num; i++)
				duplicated[i] = -1;
			// check all the diseased individuals

			for (i = 0; i < disea_num; i++) {
				pre = ((Integer) disea.elementAt(i)).intValue();
				for (j = i + 1; j < disea_num; j++) {
					post = ((Integer) disea.elementAt(j)).intValue();
					if (duplicated[2 * post + 1] != -1)
						continue;

					for (m = begin; m < end; m++) {
						if (geno[pre][m] != geno[post][m])
							break;
					}
					if (m == end) {
						duplicated[2 * post + 1] = 2 * pre + 1;
						share[2 * pre + 1].addElement(2 * post + 1);
						share[2 * post + 1].addElement(2 * pre + 1);
						M[(2 * post + 1)][(2 * pre + 1)] = 1;
						M[(2 * pre + 1)][(2 * post + 1)] = 1;
						processed[post] = 2;
					}
				}
			}

			// determine and assign the haplotypes of all diseased individuals
			for (i = begin; i < end; i++) {
				conflicted = false;
				index = ((Integer) disea.elementAt(0)).intValue();
				common = geno[index][i];
				for (j = 1; j < disea_num; j++) {
					index = ((Integer) disea.elementAt(j)).intValue();
					temp = geno[index][i];
					if (common == 0 && temp == 1 || common == 1 && temp == 0) {
						conflicted = true;
						break;
					} else if (common == 0 || temp == 0)
						common = 0;
					else if (common == 1 || temp == 1)
						common = 1;
					else if (common == 2 && temp == 2)
						common = 2;
				}
				// Homozygous rows get the code on both copies; a heterozygous row puts the shared
				// allele on its even copy and the other allele on its odd copy, or 2 on both when
				// the shared allele is still open. Example: common 0 and code 2 give even 0, odd
				// 1.
				if (j == disea_num) {
					disea_haplo[i] = common;
					for (m = 0; m < disea_num; m++) {
						index = ((Integer) disea.elementAt(m)).intValue();
						if (geno[index][i] == 0) {
							haplo[(2 * index)][i] = 0;
							haplo[(2 * index + 1)][i] = 0;
						} else if (geno[index][i] == 1) {
							haplo[(2 * index)][i] = 1;
							haplo[(2 * index + 1)][i] = 1;
						} else if (geno[index][i] == 2) {
							haplo[(2 * index)][i] = common;
							if (common == 0)
								haplo[(2 * index + 1)][i] = 1;
							else if (common == 1)
								haplo[(2 * index + 1)][i] = 0;
							else if (common == 2)
								haplo[(2 * index + 1)][i] = 2;
						}
					}
				} else if (conflicted == true)
					break;
			}

			if (i == end)
				valid = true;
			else
				valid = false;

			if (valid == true) {

				// Scratch marks for modify_transfer; they are cleared before each SNP so one SNP's
				// propagation does not block the next.
				int transfer[] = new int[2 * num];
				for (i = 0; i < 2 * num; i++)
					transfer[i] = 0;
				// Non-duplicate status-0 rows enter the work queue in state 1, and every pair of
				// status-0 even copies is linked in share and M.
				for (i = 0; i < disea_num; i++) {
					index1 = ((Integer) disea.elementAt(i)).intValue();
					if (duplicated[2 * index1 + 1] == -1)
						processed[index1] = 1;
					for (j = 0; j < disea_num; j++) {
						index2 = ((Integer) disea.elementAt(j)).intValue();
						if (i != j) {
							share[(2 * index1)].addElement(2 * index2);
							M[(2 * index1)][(2 * index2)] = 1;
						}
					}
				}
				unpro = new Vector();
				for (i = 0; i < num; i++)
					if (processed[i] == 1)
						unpro.addElement(i);

				// unpro is a work queue that grows while it is read. Each head links its odd copy
				// to status-1 rows: untouched ones through genotype compatibility, queued ones
				// through odd-copy compatibility. When the queue runs dry, a new group is seeded
				// from the lowest untouched row.
				int pointer = 0;
				while (pointer < unpro.size()) {
					index = ((Integer) unpro.elementAt(pointer)).intValue();
					// Duplicates and finished rows are skipped; when the skip empties the queue,
					// the seeding block runs here, since continue bypasses the seeding at the end
					// of the loop body.
					if (duplicated[2 * index + 1] != -1 || processed[index] == 2) {
						pointer++;
						if (pointer == unpro.size()) {

							// Seeding: row m pairs with each later untouched row n that never has
							// the opposite homozygous code at a SNP; after the first partner,
							// further partners are checked against m's phased even copy. Example:
							// m codes 2, 0 and n codes 1, 0 match; at the first SNP m gets even 1,
							// odd 0 and n gets 1, 1.
							for (m = 0; m < num; m++)
								if (processed[m] == 0) {
									match = 0;
									processed[m] = 1;
									for (n = m + 1; n < num; n++) {
										conflicted = false;
										if (processed[n] == 0) {
											if (match == 0) {
												for (i = begin; i < end; i++) {
													if (geno[m][i] == 0 && geno[n][i] == 1 || geno[m][i] == 1 && geno[n][i] == 0) {
														conflicted = true;
														break;
													}
												}

											} else if (match == 1) {
												for (i = begin; i < end; i++) {
													if (haplo[2 * m][i] == 0 && geno[n][i] == 1 || haplo[2 * m][i] == 1 && geno[n][i] == 0) {
														conflicted = true;
														break;
													}
												}
											}
											if (conflicted == false) {
												if (match == 0) {
													for (i = begin; i < end; i++) {
														// Equal codes copy straight to both rows, so two
														// heterozygous rows keep 2 on all four copies.
														if (geno[m][i] == geno[n][i]) {
															haplo[(2 * m)][i] = (haplo[(2 * m + 1)][i] = geno[m][i]);
															haplo[(2 * n)][i] = (haplo[(2 * n + 1)][i] = geno[n][i]);
														} else if (geno[m][i] == 2 && geno[n][i] != 2) {
															if (geno[n][i] == 0) {
																haplo[2 * n][i] = 0;
																haplo[(2 * n + 1)][i] = 0;
																haplo[2 * m][i] = 0;
																haplo[(2 * m + 1)][i] = 1;
															} else if (geno[n][i] == 1) {
																haplo[2 * n][i] = 1;
																haplo[(2 * n + 1)][i] = 1;
																haplo[2 * m][i] = 1;
																haplo[(2 * m + 1)][i] = 0;
															}
														} else if (geno[m][i] != 2 && geno[n][i] == 2) {
															if (geno[m][i] == 0) {
																haplo[2 * m][i] = 0;
																haplo[(2 * m + 1)][i] = 0;
																haplo[2 * n][i] = 0;
																haplo[(2 * n + 1)][i] = 1;
															} else if (geno[m][i] == 1) {
																haplo[2 * m][i] = 1;
																haplo[(2 * m + 1)][i] = 1;
																haplo[2 * n][i] = 1;
																haplo[(2 * n + 1)][i] = 0;
															}
														}
													}
													match = 1;
												} else if (match == 1) {
													for (i = begin; i < end; i++) {
														for (int k = 0; k < 2 * num; k++)
															transfer[k] = 0;
														if (haplo[2 * m][i] == geno[n][i]) {
															haplo[(2 * n)][i] = geno[n][i];
															haplo[(2 * n + 1)][i] = geno[n][i];
														} else if (haplo[2 * m][i] != 2 && geno[n][i] == 2) {
															if (haplo[2 * m][i] == 0) {
																haplo[(2 * n)][i] = 0;
																haplo[(2 * n + 1)][i] = 1;
															} else if (haplo[2 * m][i] == 1) {
																haplo[(2 * n)][i] = 1;
																haplo[(2 * n + 1)][i] = 0;
															}
														} else if (haplo[2 * m][i] == 2 && geno[n][i] != 2) {
															if (geno[n][i] == 0) {
																haplo[(2 * n)][i] = 0;
																haplo[(2 * n + 1)][i] = 0;
																modify_transfer(2 * m, i, 0, transfer);
																haplo[(2 * m + 1)][i] = 1;
															} else if (geno[n][i] == 1) {
																haplo[(2 * n)][i] = 1;
																haplo[(2 * n + 1)][i] = 1;
																modify_transfer(2 * m, i, 1, transfer);
																haplo[(2 * m + 1)][i] = 0;
															}
														}
													}
												}
												// The even copies of m and n are linked, n leaves
												// the untouched pool, and both rows join the queue
												// so their odd copies are matched later.
												share[(2 * m)].addElement(2 * n);
												share[(2 * n)].addElement(2 * m);
												M[(2 * m)][(2 * n)] = 1;
												M[(2 * n)][(2 * m)] = 1;
												processed[n] = 1;
												unpro.addElement(m);
												unpro.addElement(n);
											}
										}
									}
									// Closure: every pair of copies in share[2m] is linked, so a
									// seeded group ends up fully linked. Example: share[2m] = {2a,
									// 2b} adds 2b to share[2a] and 2a to share[2b].
									if (share[(2 * m)].size() != 0) {
										for (i = 0; i < share[(2 * m)].size(); i++) {
											temp1 = ((Integer) share[(2 * m)].elementAt(i)).intValue();
											for (j = 0; j < share[(2 * m)].size(); j++) {
												temp2 = ((Integer) share[(2 * m)].elementAt(j)).intValue();
												if (temp1 != temp2) {
													share[temp1].addElement(temp2);
													M[temp1][temp2] = 1;
												}
											}
										}
									}
									// As soon as a partner was queued, seeding stops and the queue
									// resumes; a row with no partner is marked 3 and the next
									// untouched row is tried.
									if (pointer < unpro.size())
										break;
									processed[m] = 3;
								}
						}
						continue;
					}
					// The head is finished now, so links made below are not undone by revisiting
					// it.
					processed[index] = 2;
					for (n = 0; n < num; n++) {
						conflicted = false;
						if (diseased[n] == 1 && processed[n] < 2) {
							if (processed[n] == 0) {
								// An untouched status-1 row n fits when its genotype never has the
								// homozygous code opposite to the head's odd copy.
								for (i = begin; i < end; i++) {
									if (haplo[2 * index + 1][i] == 0 && geno[n][i] == 1 || haplo[2 * index + 1][i] == 1 && geno[n][i] == 0) {
										conflicted = true;
										break;
									}
								}
								if (conflicted == false) {
									for (i = begin; i < end; i++) {
										for (int k = 0; k < 2 * num; k++)
											transfer[k] = 0;
										// Example: head odd copy 0 and n code 2 give n even 0, odd
										// 1. Head odd copy 2 and n code 0 set the head's odd copy
										// to 0 and its even copy to 1 through modify_transfer,
										// both sharing one transfer array so the second call does
										// not overwrite copies set by the first, and n gets 0, 0.
										if (haplo[2 * index + 1][i] == 0 || geno[n][i] == 0) {
											haplo[2 * n][i] = 0;
											if (geno[n][i] == 2)
												haplo[2 * n + 1][i] = 1;
											else if (haplo[2 * index + 1][i] == 2) {
												modify_transfer(2 * index + 1, i, 0, transfer);
												modify_transfer(2 * index, i, 1, transfer);
												haplo[2 * n + 1][i] = 0;
											} else
												haplo[(2 * n + 1)][i] = 0;
										} else if (haplo[2 * index + 1][i] == 1 || geno[n][i] == 1) {
											haplo[2 * n][i] = 1;
											if (geno[n][i] == 2)
												haplo[2 * n + 1][i] = 0;
											else if (haplo[2 * index + 1][i] == 2) {
												modify_transfer(2 * index + 1, i, 1, transfer);
												modify_transfer(2 * index, i, 0, transfer);
												haplo[2 * n + 1][i] = 1;
											} else
												haplo[2 * n + 1][i] = 1;
										} else if (haplo[2 * index + 1][i] == 2 && geno[n][i] == 2) {
											haplo[(2 * n)][i] = 2;
											haplo[(2 * n + 1)][i] = 2;
										}
									}
									// The head's odd copy is linked to n's even copy, and n is
									// queued in state 1 so its own odd copy is matched in turn.
									share[(2 * index + 1)].addElement(2 * n);
									share[(2 * n)].addElement(2 * index + 1);
									M[(2 * index + 1)][(2 * n)] = 1;
									M[(2 * n)][(2 * index + 1)] = 1;
									processed[n] = 1;
									unpro.addElement(n);
								}
							} else if (processed[n] == 1) {
								for (i = begin; i < end; i++) {
									if (haplo[2 * index + 1][i] == 0 && haplo[2 * n + 1][i] == 1 || haplo[2 * index + 1][i] == 1 && haplo[2 * n + 1][i] == 0) {
										conflicted = true;
										break;
									}
								}
								if (conflicted == false) {
									for (i = begin; i < end; i++) {
										for (int k = 0; k < 2 * num; k++)
											transfer[k] = 0;
										if (haplo[2 * index + 1][i] == 2 && haplo[2 * n + 1][i] != 2) {
											if (haplo[2 * n + 1][i] == 0) {
												modify_transfer(2 * index + 1, i, 0, transfer);
												modify_transfer(2 * index, i, 1, transfer);
											} else if (haplo[2 * n + 1][i] == 1) {
												modify_transfer(2 * index + 1, i, 1, transfer);
												modify_transfer(2 * index, i, 0, transfer);
											}
										} else if (haplo[2 * index + 1][i] != 2 && haplo[2 * n + 1][i] == 2) {
											if (haplo[2 * index + 1][i] == 0) {
												haplo[2 * n + 1][i] = 0;
												modify_transfer(2 * n, i, 1, transfer);
											} else if (haplo[2 * index + 1][i] == 1) {
												haplo[2 * n + 1][i] = 1;
												modify_transfer(2 * n, i, 0, transfer);
											}
										}
									}
									share[(2 * index + 1)].addElement(2 * n + 1);
									share[(2 * n + 1)].addElement(2 * index + 1);
									M[(2 * index + 1)][(2 * n + 1)] = 1;
									M[(2 * n + 1)][(2 * index + 1)] = 1;
									processed[n] = 2;
									score[2 * index + 1] += 1;
								}
							}
						}
					}
					// Closure over the head's odd-copy links, as for the seeded group.
					if (share[(2 * index + 1)].size() != 0) {
						for (i = 0; i < share[(2 * index + 1)].size(); i++) {
							temp1 = ((Integer) share[(2 * index + 1)].elementAt(i)).intValue();
							for (j = 0; j < share[(2 * index + 1)].size(); j++) {
								temp2 = ((Integer) share[(2 * index + 1)].elementAt(j)).intValue();
								if (temp1 != temp2) {
									share[temp1].addElement(temp2);
									M[temp1][temp2] = 1;
								}
							}
						}
					}
					// Same seeding as in the skip branch above, run when this head was the last
					// queued row.
					pointer++;
					if (pointer == unpro.size())
						for (m = 0; m < num; m++)
							if (processed[m] == 0) {
								match = 0;
								processed[m] = 1;
								for (n = m + 1; n < num; n++) {
									conflicted = false;
									if (processed[n] == 0) {
										if (match == 0) {
											for (i = begin; i < end; i++) {
												if (geno[m][i] == 0 && geno[n][i] == 1 || geno[m][i] == 1 && geno[n][i] == 0) {
													conflicted = true;
													break;
												}
											}

										} else if (match == 1) {
											for (i = begin; i < end; i++) {
												if (haplo[2 * m][i] == 0 && geno[n][i] == 1 || haplo[2 * m][i] == 1 && geno[n][i] == 0) {
													conflicted = true;
													break;
												}
											}
										}
										if (conflicted == false) {
											if (match == 0) {
												for (i = begin; i < end; i++) {
													if (geno[m][i] == geno[n][i]) {
														haplo[(2 * m)][i] = (haplo[(2 * m + 1)][i] = geno[m][i]);
														haplo[(2 * n)][i] = (haplo[(2 * n + 1)][i] = geno[n][i]);
													} else if (geno[m][i] == 2 && geno[n][i] != 2) {
														if (geno[n][i] == 0) {
															haplo[2 * n][i] = 0;
															haplo[(2 * n + 1)][i] = 0;
															haplo[2 * m][i] = 0;
															haplo[(2 * m + 1)][i] = 1;
														} else if (geno[n][i] == 1) {
															haplo[2 * n][i] = 1;
															haplo[(2 * n + 1)][i] = 1;
															haplo[2 * m][i] = 1;
															haplo[(2 * m + 1)][i] = 0;
														}
													} else if (geno[m][i] != 2 && geno[n][i] == 2) {
														if (geno[m][i] == 0) {
															haplo[2 * m][i] = 0;
															haplo[(2 * m + 1)][i] = 0;
															haplo[2 * n][i] = 0;
															haplo[(2 * n + 1)][i] = 1;
														} else if (geno[m][i] == 1) {
															haplo[2 * m][i] = 1;
															haplo[(2 * m + 1)][i] = 1;
															haplo[2 * n][i] = 1;
															haplo[(2 * n + 1)][i] = 0;
														}
													}
												}
												match = 1;
											} else if (match == 1) {
												for (i = begin; i < end; i++) {
													for (int k = 0; k < 2 * num; k++)
														transfer[k] = 0;
													if (haplo[2 * m][i] == geno[n][i]) {
														haplo[(2 * n)][i] = geno[n][i];
														haplo[(2 * n + 1)][i] = geno[n][i];
													} else if (haplo[2 * m][i] != 2 && geno[n][i] == 2) {
														if (haplo[2 * m][i] == 0) {
															haplo[(2 * n)][i] = 0;
															haplo[(2 * n + 1)][i] = 1;
														} else if (haplo[2 * m][i] == 1) {
															haplo[(2 * n)][i] = 1;
															haplo[(2 * n + 1)][i] = 0;
														}
													} else if (haplo[2 * m][i] == 2 && geno[n][i] != 2) {
														if (geno[n][i] == 0) {
															haplo[(2 * n)][i] = 0;
															haplo[(2 * n + 1)][i] = 0;
															modify_transfer(2 * m, i, 0, transfer);
															haplo[(2 * m + 1)][i] = 1;
														} else if (geno[n][i] == 1) {
															haplo[(2 * n)][i] = 1;
															haplo[(2 * n + 1)][i] = 1;
															modify_transfer(2 * m, i, 1, transfer);
															haplo[(2 * m + 1)][i] = 0;
														}
													}
												}
											}
											share[(2 * m)].addElement(2 * n);
											share[(2 * n)].addElement(2 * m);
											M[(2 * m)][(2 * n)] = 1;
											M[(2 * n)][(2 * m)] = 1;
											processed[n] = 1;
											unpro.addElement(m);
											unpro.addElement(n);
										}
									}
								}
								if (share[(2 * m)].size() != 0) {
									for (i = 0; i < share[(2 * m)].size(); i++) {
										temp1 = ((Integer) share[(2 * m)].elementAt(i)).intValue();
										for (j = 0; j < share[(2 * m)].size(); j++) {
											temp2 = ((Integer) share[(2 * m)].elementAt(j)).intValue();
											if (temp1 != temp2) {
												share[temp1].addElement(temp2);
												M[temp1][temp2] = 1;
											}
										}
									}
								}
								if (pointer < unpro.size())
									break;
								processed[m] = 3;
							}
				}
				// Rows that never found a partner (state 3) get phase-free copies straight from
				// their genotypes, with heterozygous sites left 2 on both.
				int pronum = 0;
				for (m = 0; m < num; m++) {
					if (processed[m] == 3) {
						pronum++;
						for (i = begin; i < end; i++) {
							if (geno[m][i] == 0) {
								haplo[(2 * m)][i] = 0;
								haplo[(2 * m + 1)][i] = 0;
							} else if (geno[m][i] == 1) {
								haplo[(2 * m)][i] = 1;
								haplo[(2 * m + 1)][i] = 1;
							} else if (geno[m][i] == 2) {
								haplo[(2 * m)][i] = 2;
								haplo[(2 * m + 1)][i] = 2;
							}
						}
					}
				}
				int[] token = new int[2 * num];
				for (i = 0; i < 2 * num; i++)
					token[i] = 0;

				for (i = 0; i < 2 * num; i++) {
					if (token[i] == 0) {
						token[i] = 1;
						if (share[i].size() > 0)
							for (j = 0; j < share[i].size(); j++) {
								ind = ((Integer) share[i].elementAt(j))
										.intValue();
								token[ind] = 1;
								for (m = begin; m < end; m++) {
									if (haplo[i][m] != haplo[ind][m])
										break;
								}
							}
					}
				}
				for (i = 0; i < num; i++) {
					for (j = begin; j < end; j++) {
						if (geno[i][j] == 0 && (haplo[2 * i][j] != 0 || haplo[2 * i + 1][j] != 0))
							break;
						else if (geno[i][j] == 1 && (haplo[2 * i][j] != 1 || haplo[2 * i + 1][j] != 1))
							break;
						else if (geno[i][j] == 2 && haplo[2 * i][j] == haplo[2 * i + 1][j] && haplo[2 * i][j] != 2)
							break;
					}
				}
				// The even copy of the first status-0 row stands for the shared haplotype in the
				// rejection test below.
				int dis = 0;
				for (m = 0; m < num; m++) {
					if (diseased[m] == 0) {
						dis = m;
						break;
					}
				}
				number = 0;
				for (i = begin; i < end; i++) {
					if (haplo[2 * dis][i] == 2)
						number++;
				}
				// Rejection test: copies of status-1 rows (m / 2 gives the row) are compared value
				// by value, 2 and -1 included. Any exact match over the window sets conf to 1 and
				// the break leaves m below 2 * num. Example: a match at copy 7 stops m at 7.
				for (m = 0; m < 2 * num; m++) {
					if (diseased[m / 2] == 1) {
						for (i = begin; i < end; i++) {
							if (haplo[2 * dis][i] != haplo[m][i])
								break;
						}
						if (i == end) {
							conf[begin / 500] = 1;
							for (n = 0; n < share[m].size(); n++) {
								int in = ((Integer) share[m].elementAt(n)).intValue();
								for (j = begin; j < end; j++) {
									if (haplo[2 * dis][i] != haplo[in][i])
										break;
								}
							}
							break;
						}
					}
				}
				// detect the haplotype clusters in the region satisfy the
				// requirement
				if (m == 2 * num) {
					cou++;
					segment_begin.add(begin);
					segment_end.add(end);
					conf[begin / 500] = 2;
					// Each unlabeled copy starts a group made of itself plus the copies in its M
					// row. Example: 6 copies with copy 0 linked to 2 and 4 give groups {0, 2, 4},
					// {1}, {3}, {5}, so H gets 4 and G gets 3.
					int[] label = new int[2 * num];
					for (i = 0; i < 2 * num; i++)
						label[i] = 0;
					int count = 0, g_num = 0;
					for (i = 0; i < 2 * num; i++) {
						if (label[i] == 0) {
							label[i] = 1;
							count++;
							int g = 1;
							for (j = 0; j < 2 * num; j++) {
								if (M[i][j] == 1) {
									label[j] = 1;
									g++;
								}
							}
							if (g > 1) {
								g_num += g * (g - 1) / 2;
							}
						}
					}
					H.addElement(count);
					G.addElement(g_num);
					// detect the real mutation region
					int[] pos_begin = new int[2 * num], pos_end = new int[2 * num];
					conflicted = false;
					int[] tag = new int[2 * num];
					for (i = 0; i < 2 * num; i++)
						tag[i] = 0;
					for (i = 0; i < 2 * num; i++)
						transfer[i] = 0;

					for (i = 0; i < 2 * num; i++)
						for (j = 0; j < snp_position; j++)
							ext_haplo[i][j] = -1;

					// For each group leader i, extend left from begin and right from end one SNP
					// at a time while i and every copy linked to it can still share an allele. An
					// unphased site uses the row's genotype code (copy / 2); when a heterozygous
					// code meets a homozygous one, ext_haplo fixes that copy, its partner and the
					// linked copies already checked.
					for (i = 0; i < 2 * num; i++) {
						if (tag[i] == 0) {
							pos_begin[i] = begin;
							pos_end[i] = end;
							conflicted = false;
							while (conflicted == false) {
								if (pos_begin[i] < 0) {
									conflicted = true;
									continue;
								}
								if (ext_haplo[i][pos_begin[i]] == -1)
									common = geno[i / 2][pos_begin[i]];
								else
									common = ext_haplo[i][pos_begin[i]];
								for (j = 0; j < 2 * num; j++) {
									if (M[i][j] == 1) {
										tag[j] = 1;
										if (ext_haplo[j][pos_begin[i]] == -1)
											temp = geno[j / 2][pos_begin[i]];
										else
											temp = ext_haplo[j][pos_begin[i]];
										// Same combining rule as the window consensus: equal
										// homozygous codes agree, a 2 takes the other side's
										// allele, and opposite homozygous codes stop the
										// extension.
										if (common == 0 && temp == 0) {
											common = 0;
										} else if (common == 1 && temp == 1) {
											common = 1;
										} else if (common == 2 || temp == 2) {
											if (common == 2 && temp == 0) {
												common = 0;
												ext_haplo[i][pos_begin[i]] = 0;
												if (i % 2 == 0)
													ext_haplo[i + 1][pos_begin[i]] = 1;
												else
													ext_haplo[i - 1][pos_begin[i]] = 1;
												for (m = 0; m < j; m++) {
													if (M[i][m] == 1) {
														ext_haplo[m][pos_begin[i]] = 0;
														if (m % 2 == 0)
															ext_haplo[m + 1][pos_begin[i]] = 1;
														else
															ext_haplo[m - 1][pos_begin[i]] = 1;
													}
												}
											} else if (common == 2 && temp == 1) {
												common = 1;
												ext_haplo[i][pos_begin[i]] = 1;
												if (i % 2 == 0)
													ext_haplo[i + 1][pos_begin[i]] = 0;
												else
													ext_haplo[i - 1][pos_begin[i]] = 0;
												for (m = 0; m < j; m++) {
													if (M[i][m] == 1) {
														ext_haplo[m][pos_begin[i]] = 1;
														if (m % 2 == 0)
															ext_haplo[m + 1][pos_begin[i]] = 0;
														else
															ext_haplo[m - 1][pos_begin[i]] = 0;
													}
												}
											} else if (common == 0 && temp == 2) {
												common = 0;
												ext_haplo[j][pos_begin[i]] = 0;
												if (j % 2 == 0)
													ext_haplo[j + 1][pos_begin[i]] = 1;
												else
													ext_haplo[j - 1][pos_begin[i]] = 1;
											} else if (common == 1 && temp == 2) {
												common = 1;
												ext_haplo[j][pos_begin[i]] = 1;
												if (j % 2 == 0)
													ext_haplo[j + 1][pos_begin[i]] = 0;
												else
													ext_haplo[j - 1][pos_begin[i]] = 0;
											} else if (common == 2 && temp == 2)
												common = 2;
										} else if (common == 0 && temp == 1 || common == 1 && temp == 0) {
											conflicted = true;
											break;
										}
									}
								}
								// Trace: a conflict at position p still runs this decrement,
								// leaving p - 1, and the increment after the loop records p;
								// running off the start reaches -1 and records 0.
								pos_begin[i]--;
							}
							pos_begin[i]++;
							// Linked copies take the leader's begin; tag keeps them from leading
							// their own extension later.
							for (j = 0; j < 2 * num; j++)
								if (M[i][j] == 1)
									pos_begin[j] = pos_begin[i];

							conflicted = false;
							while (conflicted == false) {
								// Mirrors the left scan: a conflict at position q records q, and
								// reaching snp_position records snp_position - 1.
								if (pos_end[i] >= snp_position) {
									conflicted = true;
									continue;
								}
								if (ext_haplo[i][pos_end[i]] == -1)
									common = geno[i / 2][pos_end[i]];
								else
									common = ext_haplo[i][pos_end[i]];

								for (j = 0; j < 2 * num; j++) {
									if (M[i][j] == 1) {
										tag[j] = 1;
										pos_end[j] = pos_end[i];
										if (ext_haplo[j][pos_end[i]] == -1)
											temp = geno[j / 2][pos_end[i]];
										else
											temp = ext_haplo[j][pos_end[i]];
										if (common == 0 && temp == 0) {
											common = 0;
										} else if (common == 1 && temp == 1) {
											common = 1;
										} else if (common == 2 || temp == 2) {
											if (common == 2 && temp == 0) {
												common = 0;
												ext_haplo[i][pos_end[i]] = 0;
												if (i % 2 == 0)
													ext_haplo[i + 1][pos_end[i]] = 1;
												else
													ext_haplo[i - 1][pos_end[i]] = 1;
												for (m = 0; m < j; m++) {
													if (M[i][m] == 1) {
														ext_haplo[m][pos_end[i]] = 0;
														if (m % 2 == 0)
															ext_haplo[m + 1][pos_end[i]] = 1;
														else
															ext_haplo[m - 1][pos_end[i]] = 1;
													}
												}
											} else if (common == 2 && temp == 1) {
												common = 1;
												ext_haplo[i][pos_end[i]] = 1;
												if (i % 2 == 0)
													ext_haplo[i + 1][pos_end[i]] = 0;
												else
													ext_haplo[i - 1][pos_end[i]] = 0;
												for (m = 0; m < j; m++) {
													if (M[i][m] == 1) {
														ext_haplo[m][pos_end[i]] = 1;
														if (m % 2 == 0)
															ext_haplo[m + 1][pos_end[i]] = 0;
														else
															ext_haplo[m - 1][pos_end[i]] = 0;
													}
												}
											} else if (common == 0 && temp == 2) {
												common = 0;
												ext_haplo[j][pos_end[i]] = 0;
												if (j % 2 == 0)
													ext_haplo[j + 1][pos_end[i]] = 1;
												else
													ext_haplo[j - 1][pos_end[i]] = 1;
											} else if (common == 1 && temp == 2) {
												common = 1;
												ext_haplo[j][pos_end[i]] = 1;
												if (j % 2 == 0)
													ext_haplo[j + 1][pos_end[i]] = 0;
												else
													ext_haplo[j - 1][pos_end[i]] = 0;
											} else if (common == 2 && temp == 2)
												common = 2;
										} else if (common == 0 && temp == 1 || common == 1 && temp == 0) {
											conflicted = true;
											break;
										}
									}
								}
								pos_end[i]++;
							}
							pos_end[i]--;
							for (j = 0; j < 2 * num; j++)
								if (M[i][j] == 1)
									pos_end[j] = pos_end[i];
						}
					}
					// The region is the overlap of all group spans: the largest begin and the
					// smallest end. A copy with no links never conflicts, spans 0 to snp_position
					// - 1 and so does not narrow it.
					int b = 0, e = snp_position, bi = 0, ei = 0;
					for (i = 0; i < 2 * num; i++) {
						if (pos_begin[i] > b) {
							b = pos_begin[i];
							bi = i;
						}
						if (pos_end[i] < e) {
							e = pos_end[i];
							ei = i;
						}
					}
					region_begin.add(b);
					region_end.add(e);
				}
			}
			// Windows abut: the next window starts where this one ended.
			begin = end;
			end = begin + step;

		}

		if (cou == 0)
			return false;
		else
			return true;
	}

	public static void readDiseasedHaplotype(String dir, boolean h_va, String f) {
		BufferedReader inputStream = null;
		String line = null;
		int j = 0;

		String[] tempStr;

		String file = null;
		if (h_va) {
			file = dir + "/" + f;
		} else {
			file = dir + "/diseased-haplotype.txt";
		}
		try {
			// create an object of file reader class
			inputStream = new BufferedReader(new FileReader(file));
			line = inputStream.readLine();
			line = inputStream.readLine().trim();
			tempStr = line.split("\t");
			int all_hap_num = tempStr.length;
			all_hap_id = new String[all_hap_num];
			for (j = 0; j < all_hap_num; j++)
				all_hap_id[j] = tempStr[j];
			line = inputStream.readLine();
			line = inputStream.readLine().trim();
			tempStr = line.split("\t");
			all_dis_haplo = new int[all_hap_num];
			for (j = 0; j < all_hap_num; j++)
				all_dis_haplo[j] = Integer.parseInt(tempStr[j]);
			inputStream.close();
		} catch (FileNotFoundException e) {
			System.out.println(e.getMessage());
		} catch (IOException e) {
			System.out.println(e.getMessage());
		}

	}

	/**
	 * Reads the phased reference table into ancestor for the num chosen individuals; ancestor must
	 * be allocated first. After two leading columns each individual owns two columns, with its id
	 * in the first of the pair. Unlike readGenotype, every data row advances the SNP index, with
	 * no missing-data check. It opens dir/f when a_va is set, else dir/ancestor.txt, and ends the
	 * program on a missing file or read error.
	 */
	public static void readAncestor(String dir, boolean a_va, String f) {
		BufferedReader inputStream = null;
		String line = null;
		String[] tempGeno;
		int i = 0, j = 0;
		String file = null;
		if (a_va) {
			file = dir + "/" + f;
		} else {
			file = dir + "/ancestor.txt";
		}
		ancestor_pid = new int[num];
		try {
			// create an object of file reader class
			inputStream = new BufferedReader(new FileReader(file));
			// get the string in this line
			line = inputStream.readLine();
			tempGeno = line.split("\t");
			// Example: 8 header fields give (8 - 2) / 2 = 3 individuals, with ids in fields 2, 4
			// and 6.
			int all_in_num = (tempGeno.length - 2) / 2;

			String[] tem_all_id = new String[all_in_num];
			for (i = 0; i < all_in_num; i++)
				tem_all_id[i] = tempGeno[2 * i + 2];
			int temp_pid[] = new int[num];

			for (i = 0; i < num; i++) {
				for (j = 0; j < all_in_num; j++)
					if (id_str[i].equals(tem_all_id[j]))
						temp_pid[i] = j;
			}

			// Same ascending sort as readGenotype, so ancestor rows follow file column order.
			for (i = 0; i < num; i++) {
				for (j = i; j < num; j++)
					if (temp_pid[j] < temp_pid[i]) {
						int temp = temp_pid[i];
						temp_pid[i] = temp_pid[j];
						temp_pid[j] = temp;
					}
				ancestor_pid[i] = temp_pid[i];
			}

			j = 0;
			line = inputStream.readLine();
			while (line != null) {
				line = line.trim();
				tempGeno = line.split("\t");
				for (i = 0; i < num; i++) {
					// Row 2i takes the first allele column of the individual's pair and row 2i + 1
					// the second; a non-integer field throws NumberFormatException.
					ancestor[2 * i][j] = Integer.parseInt(tempGeno[2 + 2 * ancestor_pid[i]]);
					ancestor[2 * i + 1][j] = Integer.parseInt(tempGeno[2 + 2 * ancestor_pid[i] + 1]);
				}
				j++;
				line = inputStream.readLine();
			}
			inputStream.close();

		} catch (FileNotFoundException e) {
			System.out.println(e.getMessage());
			System.exit(1);
		} catch (IOException e) {
			System.out.println(e.getMessage());
			System.exit(1);
		}
	}

	/**
	 * Scans windows like detectRegion but on known alleles in ancestor: a window is accepted when
	 * every copy marked 0 in h_diseased is identical across it and no copy marked 1 equals them.
	 * Accepted windows append to r_segment_begin, r_segment_end, r_H, r_G, r_region_begin and
	 * r_region_end. At least one copy marked 0 is required. Nothing is returned, so callers check
	 * vector sizes.
	 */
	public static void detectRealRegion(int begin, int end, int step, int limit) {
		boolean valid, conflicted;
		int i, j, index, common, temp;
		Vector disea;
		int m, n;
		int disea_num;
		int cou = 0;

		while (end <= limit) {

			valid = true;
			conflicted = false;
			real_M = new int[2 * num][2 * num];
			for (i = 0; i < 2 * num; i++)
				for (j = 0; j < 2 * num; j++)
					real_M[i][j] = 0;
			for (i = 0; i < 2 * num; i++)
				r_share[i] = new Vector();

			disea = new Vector();
			for (i = 0; i < 2 * num; i++)
				if (h_diseased[i] == 0)
					disea.addElement(i);

			disea_num = disea.size();

			// All marked-0 copies must hold the same allele at every SNP; the first difference
			// ends the scan with i below end.
			for (i = begin; i < end; i++) {

				conflicted = false;
				index = ((Integer) disea.elementAt(0)).intValue();
				common = ancestor[index][i];
				for (j = 1; j < disea_num; j++) {
					index = ((Integer) disea.elementAt(j)).intValue();
					temp = ancestor[index][i];
					if (common != temp) {
						conflicted = true;
						break;
					}

				}
				if (conflicted == true)
					break;
			}

			if (i == end)
				valid = true;
			else
				valid = false;

			if (valid == true) {
				// check whether it is the maximum
				int dis_index = (Integer) disea.elementAt(0);
				// All marked-0 copies are identical here, so comparing against the first is
				// enough; a full match by a marked-1 copy breaks with m below 2 * num.
				for (m = 0; m < 2 * num; m++) {
					if (h_diseased[m] == 1) {
						for (i = begin; i < end; i++) {
							if (ancestor[dis_index][i] != ancestor[m][i])
								break;

						}
						if (i == end)
							break;
					}
				}
				if (m == 2 * num) {
					// Every pair of marked-0 copies is linked in r_share and real_M.
					for (i = 0; i < disea_num; i++) {
						int ind1 = (Integer) disea.elementAt(i);
						for (j = 0; j < disea_num; j++) {
							int ind2 = (Integer) disea.elementAt(j);
							if (ind1 != ind2) {
								r_share[ind1].addElement(ind2);
								real_M[ind1][ind2] = 1;
							}
						}
					}
					int tem1, tem2;
					int[] toke = new int[2 * num];
					for (i = 0; i < 2 * num; i++)
						toke[i] = 0;
					// Marked-1 copies are grouped greedily: copy m takes each later untaken copy
					// identical to it across the window, then the group is closed so all its
					// members link to each other.
					for (m = 0; m < 2 * num; m++) {
						if (h_diseased[m] == 1 && toke[m] == 0) {
							toke[m] = 1;
							for (n = 0; n < 2 * num; n++) {
								if (h_diseased[n] == 1 && toke[n] == 0) {
									for (i = begin; i < end; i++) {
										if (ancestor[m][i] != ancestor[n][i])
											break;
									}
									if (i == end) {
										toke[n] = 1;
										r_share[m].addElement(n);
										r_share[n].addElement(m);
										real_M[m][n] = 1;
										real_M[n][m] = 1;
									}
								}
							}
							if (r_share[m].size() != 0) {
								for (i = 0; i < r_share[m].size(); i++) {
									tem1 = ((Integer) r_share[m].elementAt(i)).intValue();
									for (j = 0; j < r_share[m].size(); j++) {
										tem2 = ((Integer) r_share[m].elementAt(j)).intValue();
										if (tem1 != tem2) {
											r_share[tem1].addElement(tem2);
											real_M[tem1][tem2] = 1;
										}
									}
								}
							}
						}
					}
					cou++;
					r_segment_begin.add(begin);
					r_segment_end.add(end);
					// Same group and pair counting as in detectRegion.
					int[] label = new int[2 * num];
					for (i = 0; i < 2 * num; i++)
						label[i] = 0;
					int count = 0, g_num = 0;
					for (i = 0; i < 2 * num; i++) {
						if (label[i] == 0) {
							label[i] = 1;
							count++;
							int g = 1;
							for (j = 0; j < 2 * num; j++) {
								if (real_M[i][j] == 1) {
									label[j] = 1;
									g++;
								}
							}
							if (g > 1) {
								g_num += g * (g - 1) / 2;
							}
						}
					}
					r_H.addElement(count);
					r_G.addElement(g_num);

					int[] pos_begin = new int[2 * num], pos_end = new int[2 * num];
					conflicted = false;
					int[] tag = new int[2 * num];
					for (i = 0; i < 2 * num; i++)
						tag[i] = 0;
					// Each copy not yet covered leads an extension left and right that stops at
					// the first SNP where a linked copy differs; boundary traces match
					// detectRegion, recording the differing position itself or 0 and snp_position
					// - 1 at the edges.
					for (i = 0; i < 2 * num; i++) {
						if (tag[i] == 0) {
							tag[i] = 1;

							pos_begin[i] = begin;
							pos_end[i] = end;
							conflicted = false;
							while (conflicted == false) {
								if (pos_begin[i] < 0) {
									conflicted = true;
									continue;
								}
								common = ancestor[i][pos_begin[i]];
								for (j = 0; j < 2 * num; j++) {
									if (real_M[i][j] == 1) {
										tag[j] = 1;
										temp = ancestor[j][pos_begin[i]];
										if (common != temp) {
											conflicted = true;
											break;
										}
									}
								}
								pos_begin[i]--;
							}
							pos_begin[i]++;
							for (j = 0; j < 2 * num; j++) {
								if (real_M[i][j] == 1)
									pos_begin[j] = pos_begin[i];
							}

							conflicted = false;
							while (conflicted == false) {
								if (pos_end[i] >= snp_position) {
									conflicted = true;
									continue;
								}
								common = ancestor[i][pos_end[i]];
								for (j = 0; j < 2 * num; j++) {
									if (real_M[i][j] == 1) {
										tag[j] = 1;
										temp = ancestor[j][pos_end[i]];
										if (common != temp) {
											conflicted = true;
											break;
										}
									}
								}
								pos_end[i]++;
							}
							pos_end[i]--;
							for (j = 0; j < 2 * num; j++) {
								if (real_M[i][j] == 1)
									pos_end[j] = pos_end[i];
							}
						}
					}

					// The reference region is the overlap of all group spans, as in detectRegion.
					int b = 0, e = snp_position, bi = 0, ei = 0;
					for (i = 0; i < 2 * num; i++) {
						if (pos_begin[i] > b) {
							b = pos_begin[i];
							bi = i;
						}
						if (pos_end[i] < e) {
							e = pos_end[i];
							ei = i;
						}
					}
					r_region_begin.add(b);
					r_region_end.add(e);
				}

			}

			begin = end;
			end += step;
		}

	}

	/**
	 * Reads option file names from args, then num and the ids from standard input, and runs the
	 * steps in the order the static state needs: readStatus before the status mapping, array
	 * allocation before readGenotype, and readGenotype before detectRegion. Result files are
	 * written to the working directory, not under dir.
	 */
	public static void main(String[] args) {
		int temp;
		boolean g_valid = false, d_valid = false, r_valid = false, h_valid = false, a_valid = false;
		String g_file = null, d_file = null, r_file = null, h_file = null, a_file = null;
		int i;
		int args_num = args.length;
		int i_pointer = 0;
		// -g, -d, -h and -a treat the next argument as a file name inside dir, so an option given
		// last makes args[i_pointer] throw. The comparison with known haplotypes runs only when
		// -h and -a are both present.
		for (i_pointer = 0; i_pointer < args_num; i_pointer++) {
			String option = args[i_pointer];
			if (option.equals("-g")) {
				g_valid = true;
				i_pointer++;
				g_file = args[i_pointer];
			} else if (option.equals("-d")) {
				d_valid = true;
				i_pointer++;
				d_file = args[i_pointer];
			} else if (option.equals("-h")) {
				h_valid = true;
				i_pointer++;
				h_file = args[i_pointer];
			} else if (option.equals("-a")) {
				a_valid = true;
				i_pointer++;
				a_file = args[i_pointer];
			}
		}
		// Input paths are built under this directory with a "/" separator, which Java reads on every
		// platform.
		String dir = "data";

		scan = new Scanner(System.in);
		System.out.println();
		System.out.println("Please enter the number of individuals in the input: ");
		// The first token must parse as an integer; the ids follow as whitespace-separated tokens.
		num = Integer.parseInt(scan.next());
		id_str = new String[num];
		int temp_pid[] = new int[num];

		pid = new int[num];
		diseased = new int[num];

		System.out.println("Please enter the id of the individuals in the input, put spaces between them:");
		for (i = 0; i < num; i++)
			id_str[i] = scan.next();
		Calendar cd1 = Calendar.getInstance();
		// read diseased status
		String time_begin_str = cd1.getTime().toString();
		// Start time for the elapsed seconds written at the end; it includes reading the input
		// files.
		long time_begin = cd1.getTimeInMillis();
		readStatus(dir, d_valid, d_file);
		int all_ind_num = all_id.length;
		// Each typed id maps to its first matching status column, then the columns are sorted as
		// in readGenotype. Status row i and genotype row i therefore describe the same person only
		// when both tables list the chosen ids in the same relative order.
		for (i = 0; i < num; i++) {
			for (int j = 0; j < all_ind_num; j++) {
				if (id_str[i].equals(all_id[j])) {
					temp_pid[i] = j;
					break;
				}
			}
		}
		// sort it
		for (i = 0; i < num; i++) {
			for (int j = i; j < num; j++) {
				if (temp_pid[j] < temp_pid[i]) {
					temp = temp_pid[i];
					temp_pid[i] = temp_pid[j];
					temp_pid[j] = temp;
				}
			}
			pid[i] = temp_pid[i];
			diseased[i] = all_diseased[pid[i]];

		}

		// Sized 2 * num copies by snp_position columns; these must exist before readGenotype
		// writes into genotype and geno and before detectRegion resets M, share and haplo.
		M = new int[2 * num][2 * num];
		share = new Vector[2 * num];
		haplo = new int[2 * num][snp_position];
		genotype = new String[num][snp_position];
		geno = new int[num][snp_position];
		readGenotype(dir, g_valid, g_file);
		int seg_size = snp_position / 500 + 1;
		int j;
		// conf starts all 0, so windows the scan never reaches read as untested.
		for (i = 0; i < seg_size; i++)
			conf[i] = 0;
		int step = 500;
		int begin = 0;
		int end = begin + step;

		// The full scan's return value is not needed, since the shared vectors carry its results.
		detectRegion(begin, end, step, snp_position);

		Vector contiguous = new Vector();
		Vector con_cnt = new Vector();
		Vector con_begin = new Vector();
		Vector con_end = new Vector();
		Vector con_re_begin = new Vector();
		Vector con_re_end = new Vector();
		Vector up_con_begin = new Vector();
		Vector up_con_end = new Vector();
		Vector region_find_begin = new Vector();
		Vector region_find_end = new Vector();
		Vector g_num_find = new Vector();
		Vector h_num_find = new Vector();
		Vector score = new Vector();
		int longest;
		int pr, po, inde;
		int fir_longest_b = 0, fir_longest_e = 0, fir_length = 0;
		double fir_precision = 0;
		String f_p = null;
		double fir_recall = 0;
		String f_r = null;
		int fir_g = 0, fir_h = 0;
		int sec_longest_b = 0, sec_longest_e = 0, sec_length = 0;
		double sec_precision = 0;
		String s_p = null;
		double sec_recall = 0;
		String s_r = null;
		int sec_g = 0, sec_h = 0;
		int thi_longest_b = 0, thi_longest_e = 0, thi_length = 0;
		double thi_precision = 0;
		String t_p = null;
		double thi_recall = 0;
		String t_r = null;
		int thi_g = 0, thi_h = 0;
		int fir_score = 0, sec_score = 0, thi_score = 0;

		int rb1 = 0, re1 = 0, rb2 = 0, re2 = 0, rb3 = 0, re3 = 0, tempb = 0, tempe = 0;
		int rfb = 0, rfe = 0, gnf = 0, hnf = 0;
		boolean dr1 = false, dr2 = false, dr3 = false;
		DecimalFormat df = new DecimalFormat("0.000000");

		int all_intersection = 0;
		int all_inter_b = 0, all_inter_e = 0, all_length = 0;
		String all_inter_remark = null;
		double all_precision = 0, all_recall = 0;
		String all_p = null, all_r = null;

		// Accepted windows form a run while each one begins where the previous ended; equals
		// compares the Integer values. Example: windows starting at 0, 500 and 1500 give runs [0,
		// 1000) of 2 windows and [1500, 2000) of 1.
		if (segment_begin.size() > 0) {
			contiguous.addElement(0);
			con_cnt.addElement(1);
			for (i = 1; i < segment_begin.size(); i++) {
				if (!segment_end.elementAt(i - 1).equals(segment_begin.elementAt(i))) {
					contiguous.addElement(i);
					con_cnt.addElement(1);
				} else {
					con_cnt.set(
							con_cnt.size() - 1,
							(Integer) con_cnt.elementAt(con_cnt.size() - 1) + 1);
				}
			}

			// A run spans from its first window's begin to its last window's end, taken from the
			// parallel vectors by index.
			for (i = 0; i < contiguous.size(); i++) {
				inde = (Integer) contiguous.elementAt(i);
				con_begin.addElement(segment_begin.elementAt(inde));
				con_end.addElement(segment_end.elementAt(inde
						+ (Integer) con_cnt.elementAt(i) - 1));
				con_re_begin.addElement(region_begin.elementAt(inde));
				con_re_end.addElement(region_end.elementAt(inde
						+ (Integer) con_cnt.elementAt(i) - 1));
			}

			// Runs are bridged across one gap window whose conf is 1, or two gap windows both 1;
			// pr is the first gap window's begin. Example: runs ending at 1000 and starting at
			// 1500 with conf[2] = 1 merge into one run ending at 2000.
			up_con_begin.addElement(con_begin.elementAt(0));
			up_con_end.addElement(con_end.elementAt(0));
			for (i = 1; i < con_begin.size(); i++) {
				pr = (Integer) con_end.elementAt(i - 1);
				po = (Integer) con_begin.elementAt(i);
				if ((po - pr == 500) && conf[pr / 500] == 1)
					up_con_end.setElementAt(con_end.elementAt(i),
							up_con_end.size() - 1);
				else if ((po - pr == 1000) && (conf[pr / 500] == 1)
						&& (conf[(pr + 500) / 500] == 1))
					up_con_end.setElementAt(con_end.elementAt(i),
							up_con_end.size() - 1);
				else {
					up_con_begin.addElement(con_begin.elementAt(i));
					up_con_end.addElement(con_end.elementAt(i));
				}
			}
			for (i = 0; i < up_con_begin.size(); i++) {
				int be = (Integer) up_con_begin.elementAt(i);
				int en = (Integer) up_con_end.elementAt(i);
				// With step = en - be + 1 and limit en + 10, the call tests exactly one window
				// [be, en), because the next end lies past the limit. When it returns true it has
				// appended to region_begin, region_end, G and H, so lastElement is its result;
				// when false, lastElement belongs to an earlier window and is not taken.
				dr1 = detectRegion(be, en, en - be + 1, en + 10);
				if (dr1 == true) {
					rb1 = (Integer) region_begin.lastElement();
					re1 = (Integer) region_end.lastElement();
					rfb = rb1;
					rfe = re1;
					gnf = (Integer) G.lastElement();
					hnf = (Integer) H.lastElement();
				}

				// The second test widens the run by 100 SNPs on each side, clamped to 0 and
				// snp_position - 1. Example: be = 60 gives tempb 0.
				if (be - 100 < 0)
					tempb = 0;
				else
					tempb = be - 100;
				if (en + 100 > snp_position - 1)
					tempe = snp_position - 1;
				else
					tempe = en + 100;

				// Each success overwrites rfb, rfe, gnf and hnf, so the widest accepted test
				// decides the run's region; these calls also append to segment_begin and the other
				// shared vectors.
				dr2 = detectRegion(tempb, tempe, tempe - tempb + 1, tempe + 10);
				if (dr2 == true) {
					rb2 = (Integer) region_begin.lastElement();
					re2 = (Integer) region_end.lastElement();
					rfb = rb2;
					rfe = re2;
					gnf = (Integer) G.lastElement();
					hnf = (Integer) H.lastElement();
				}

				if (be - 250 < 0)
					tempb = 0;
				else
					tempb = be - 250;
				if (en + 250 > snp_position - 1)
					tempe = snp_position - 1;
				else
					tempe = en + 250;
				dr3 = detectRegion(tempb, tempe, tempe - tempb + 1, tempe + 10);
				if (dr3 == true) {
					rb3 = (Integer) region_begin.lastElement();
					re3 = (Integer) region_end.lastElement();
					rfb = rb3;
					rfe = re3;
					gnf = (Integer) G.lastElement();
					hnf = (Integer) H.lastElement();

				}
				// A run that none of the three tests accepts gives no region.
				if (dr1 == true || dr2 == true || dr3 == true) {
					region_find_begin.addElement(rfb);
					region_find_end.addElement(rfe);
					g_num_find.addElement(gnf);
					h_num_find.addElement(hnf);

					// Score favours fewer groups and longer regions. Example: num 10, hnf 12 and
					// region [1000, 1999] give (20 - 12) * 1000 = 8000.
					score.addElement(((2 * num - hnf) * (rfe - rfb + 1)));
				}

			}

			// A single candidate fills the first slot; empty slots keep 0 bounds and 0 length, and
			// print as [0,0].
			if (region_find_begin.size() == 1) {
				fir_longest_b = (Integer) region_find_begin.elementAt(0);
				fir_longest_e = (Integer) region_find_end.elementAt(0);
				fir_length = fir_longest_e - fir_longest_b + 1;
				fir_g = (Integer) g_num_find.elementAt(0);
				fir_h = (Integer) h_num_find.elementAt(0);

				sec_longest_b = 0;
				sec_longest_e = 0;
				sec_length = 0;
				sec_g = 0;
				sec_h = 0;
				thi_longest_b = 0;
				thi_longest_e = 0;
				thi_length = 0;
				thi_g = 0;
				thi_h = 0;
				fir_score = ((Integer) g_num_find.elementAt(0)) * (fir_length);
				sec_score = 0;
				thi_score = 0;
			}

			else if (region_find_begin.size() == 2) {
				// With two candidates the higher score goes first; on a tie index 0 stays first.
				int larger = 0;
				if ((Integer) score.elementAt(1) > (Integer) score.elementAt(0))
					larger = 1;

				fir_longest_b = (Integer) region_find_begin.elementAt(larger);
				fir_longest_e = (Integer) region_find_end.elementAt(larger);
				fir_length = fir_longest_e - fir_longest_b + 1;
				fir_g = (Integer) g_num_find.elementAt(larger);
				fir_h = (Integer) h_num_find.elementAt(larger);

				sec_longest_b = (Integer) region_find_begin
						.elementAt(1 - larger);
				sec_longest_e = (Integer) region_find_end.elementAt(1 - larger);
				sec_length = sec_longest_e - sec_longest_b + 1;
				sec_g = (Integer) g_num_find.elementAt(1 - larger);
				sec_h = (Integer) h_num_find.elementAt(1 - larger);

				thi_longest_b = 0;
				thi_longest_e = 0;
				thi_length = 0;
				thi_g = 0;
				thi_h = 0;

				fir_score = ((Integer) g_num_find.elementAt(larger)) * (fir_length);
				sec_score = ((Integer) g_num_find.elementAt(1 - larger)) * (sec_length);
				thi_score = 0;
			} else if (region_find_begin.size() >= 3) {
				// Picks the top three by score with strict >, starting from 0: ties keep the
				// earliest, and when no score is positive index 0 is taken. Each pick is removed
				// from all five parallel vectors so their indices stay aligned for the next pick.
				int si = region_find_begin.size();
				int fir = 0, sec = 0, thi = 0;

				longest = 0;
				for (i = 0; i < si; i++) {
					temp = (Integer) score.elementAt(i);

					if (temp > longest) {
						fir = i;
						longest = temp;
					}
				}
				fir_longest_b = (Integer) region_find_begin.elementAt(fir);
				fir_longest_e = (Integer) region_find_end.elementAt(fir);
				fir_length = fir_longest_e - fir_longest_b + 1;

				fir_score = ((Integer) g_num_find.elementAt(fir)) * (fir_length);

				fir_g = (Integer) g_num_find.elementAt(fir);
				fir_h = (Integer) h_num_find.elementAt(fir);
				region_find_begin.removeElementAt(fir);
				region_find_end.removeElementAt(fir);
				g_num_find.removeElementAt(fir);
				h_num_find.removeElementAt(fir);
				score.removeElementAt(fir);

				si = region_find_begin.size();
				longest = 0;
				for (i = 0; i < si; i++) {
					temp = (Integer) score.elementAt(i);
					if (temp > longest) {
						sec = i;
						longest = temp;
					}
				}
				sec_longest_b = (Integer) region_find_begin.elementAt(sec);
				sec_longest_e = (Integer) region_find_end.elementAt(sec);
				sec_length = sec_longest_e - sec_longest_b + 1;
				sec_score = ((Integer) g_num_find.elementAt(sec)) * (sec_length);
				sec_g = (Integer) g_num_find.elementAt(sec);
				sec_h = (Integer) h_num_find.elementAt(sec);
				region_find_begin.removeElementAt(sec);
				region_find_end.removeElementAt(sec);
				g_num_find.removeElementAt(sec);
				h_num_find.removeElementAt(sec);
				score.removeElementAt(sec);

				si = region_find_begin.size();
				longest = 0;
				for (i = 0; i < si; i++) {
					temp = (Integer) score.elementAt(i);
					if (temp > longest) {
						thi = i;
						longest = temp;
					}
				}
				thi_longest_b = (Integer) region_find_begin.elementAt(thi);
				thi_longest_e = (Integer) region_find_end.elementAt(thi);
				thi_length = thi_longest_e - thi_longest_b + 1;
				thi_score = ((Integer) g_num_find.elementAt(thi)) * (thi_length);
				thi_g = (Integer) g_num_find.elementAt(thi);
				thi_h = (Integer) h_num_find.elementAt(thi);

			}
		}

		if (h_valid != true || a_valid != true) {

			PrintWriter outputStream = null;
			// Written only when -h and -a are not both given; otherwise the detected regions go to
			// z-result-2.txt.
			String file = "z-result-1.txt";
			try {
				outputStream = new PrintWriter(new FileOutputStream(file));

				outputStream.println("The detected mutation regions are:");
				outputStream
						.println("first_longest\tlength\tsecond_longest\tlength\tthird_longest\tlength");
				outputStream.println("[" + fir_longest_b + "," + fir_longest_e
						+ "]" + "\t" + fir_length + "\t" + "[" + sec_longest_b
						+ "," + sec_longest_e + "]" + "\t" + sec_length + "\t"
						+ "[" + thi_longest_b + "," + thi_longest_e + "]"
						+ "\t" + thi_length);

				outputStream.println();
				Calendar cd4 = Calendar.getInstance();
				long time_end1 = cd4.getTimeInMillis();
				String time_end1_str = cd4.getTime().toString();
				DecimalFormat df1 = new DecimalFormat("0.00");
				// Elapsed milliseconds become seconds shown with two decimals. Example: 12340 ms
				// prints as 12.34.
				double diffre = ((double) (time_end1 - time_begin)) / 1000;
				outputStream.println("Time Start: " + time_begin_str
						+ ", Time End: " + time_end1_str);
				outputStream.println("The used time is "
						+ df1.format(diffre) + " seconds.");
				outputStream.close();

				System.out.println();
				System.out.println();
				System.out.println("The detected mutation regions are:");
				System.out.println("first_longest:\t[" + fir_longest_b + ","
						+ fir_longest_e + "]");
				System.out.println("second_longest:\t[" + sec_longest_b + ","
						+ sec_longest_e + "]");
				System.out.println("third_longest:\t[" + thi_longest_b + ","
						+ thi_longest_e + "]");
				System.out.println();
				System.out.println();

			} catch (FileNotFoundException e) {
				System.out.println(e.getMessage());
			} catch (IOException e) {
				System.out.println(e.getMessage());
			}

		}
		// for the real diseased segments
		if (h_valid == true && a_valid == true) {

			// readAncestor writes ancestor, and detectRealRegion needs h_diseased and r_share, so
			// all are allocated before those calls.
			ancestor = new int[2 * num][snp_position];
			h_diseased = new int[2 * num];

			r_share = new Vector[2 * num];

			diseased_haplo = new int[num];
			// read the diseased-haplotype file

			readDiseasedHaplotype(dir, h_valid, h_file);

			temp_pid = new int[num];
			hap_pid = new int[num];
			int all_hap_num = all_hap_id.length;
			// Same mapping and ascending sort as for the status table, against the ids of the
			// haplotype table.
			for (i = 0; i < num; i++) {
				for (j = 0; j < all_hap_num; j++) {
					if (id_str[i].equals(all_hap_id[j])) {
						temp_pid[i] = j;
						break;
					}
				}
			}

			// sort it
			for (i = 0; i < num; i++) {
				for (j = i; j < num; j++) {
					if (temp_pid[j] < temp_pid[i]) {
						temp = temp_pid[i];
						temp_pid[i] = temp_pid[j];
						temp_pid[j] = temp;
					}
				}
				hap_pid[i] = temp_pid[i];
				diseased_haplo[i] = all_dis_haplo[hap_pid[i]];
			}

			// Value -1 marks both copies 1, value 0 marks copy 2i with 0 and value 1 marks copy 2i
			// + 1 with 0; any other value leaves both copies at the array default 0.
			for (i = 0; i < num; i++) {
				if (diseased_haplo[i] == -1) {
					h_diseased[2 * i] = 1;
					h_diseased[2 * i + 1] = 1;
				} else if (diseased_haplo[i] == 0) {
					h_diseased[2 * i] = 0;
					h_diseased[2 * i + 1] = 1;
				} else if (diseased_haplo[i] == 1) {
					h_diseased[2 * i] = 1;
					h_diseased[2 * i + 1] = 0;
				}
			}

			readAncestor(dir, a_valid, a_file);

			// determine the real diseased segments
			step = 500;
			begin = 0;
			end = begin + step;

			detectRealRegion(begin, end, step, snp_position);
			if (r_segment_begin.size() == 0)
				detectRealRegion(begin, end, 250, snp_position);
			if (r_segment_begin.size() == 0)
				detectRealRegion(begin, end, 100, snp_position);

			Vector r_contiguous = new Vector();
			Vector r_con_cnt = new Vector();
			Vector r_con_begin = new Vector();
			Vector r_con_end = new Vector();
			Vector r_con_re_begin = new Vector();
			Vector r_con_re_end = new Vector();
			Vector r_region_find_begin = new Vector();
			Vector r_region_find_end = new Vector();
			Vector r_g_num_find = new Vector();
			Vector r_h_num_find = new Vector();
			DecimalFormat r_df = new DecimalFormat("0.000000");
			String temp_f = null;
			// length for first_longest, second_longest, third_longest, real
			// region
			int f_l_b = 0, f_l_e = 0, f_l_length = 0, f_g = 0, f_h = 0;
			int s_l_b = 0, s_l_e = 0, s_l_length = 0, s_g = 0, s_h = 0;
			int t_l_b = 0, t_l_e = 0, t_l_length = 0, t_g = 0, t_h = 0;
			int ind = 0;
			double f_l_p = 0, f_l_r = 0, s_l_p = 0, s_l_r = 0, t_l_p = 0, t_l_r = 0, r_all_p = 0, r_all_r = 0;
			int f_l_inter = 0, s_l_inter = 0, t_l_inter = 0, all_inter = 0;
			int temp_b = 0, temp_e = 0;
			String inter_remark = "";
			String fp_str = null, fr_str = null, sp_str = null, sr_str = null, tp_str = null, tr_str = null, ap_str = null, ar_str = null;
			double f1 = 0;
			String f1_str = null;

			// Reference windows are merged into runs by the same abutting rule as the detected
			// windows; no bridging over gaps is done here.
			if (r_segment_begin.size() > 0) {
				r_contiguous.addElement(0);
				r_con_cnt.addElement(1);
				for (i = 1; i < r_segment_begin.size(); i++) {
					if (!r_segment_end.elementAt(i - 1).equals(r_segment_begin.elementAt(i))) {
						r_contiguous.addElement(i);
						r_con_cnt.addElement(1);
					} else {
						r_con_cnt.set(
								r_con_cnt.size() - 1,
								(Integer) r_con_cnt.elementAt(r_con_cnt.size() - 1) + 1);
					}
				}
				for (i = 0; i < r_contiguous.size(); i++) {
					inde = (Integer) r_contiguous.elementAt(i);
					r_con_begin.addElement(r_segment_begin.elementAt(inde));
					r_con_end.addElement(r_segment_end.elementAt(inde
							+ (Integer) r_con_cnt.elementAt(i) - 1));
					r_con_re_begin.addElement(r_region_begin.elementAt(inde));
					r_con_re_end.addElement(r_region_end.elementAt(inde
							+ (Integer) r_con_cnt.elementAt(i) - 1));
				}

				// Each run is re-tested as one window; the last vector entries read below are this
				// run's results only when the call accepted the run, otherwise they come from an
				// earlier acceptance.
				for (i = 0; i < r_con_begin.size(); i++) {
					detectRealRegion((Integer) r_con_begin.elementAt(i),
							(Integer) r_con_end.elementAt(i),
							(Integer) r_con_end.elementAt(i) - (Integer) r_con_begin.elementAt(i) + 1,
							(Integer) r_con_end.elementAt(i) + 10);

					r_region_find_begin.addElement(r_region_begin.lastElement());
					r_region_find_end.addElement(r_region_end.lastElement());
					r_g_num_find.addElement(r_G.lastElement());
					r_h_num_find.addElement(r_H.lastElement());

				}

				f_l_b = fir_longest_b;
				f_l_e = fir_longest_e;
				f_l_length = fir_length;
				f_g = fir_g;
				f_h = fir_h;
				s_l_b = sec_longest_b;
				s_l_e = sec_longest_e;
				s_l_length = sec_length;
				s_g = sec_g;
				s_h = sec_h;
				t_l_b = thi_longest_b;
				t_l_e = thi_longest_e;
				t_l_length = thi_length;
				t_g = thi_g;
				t_h = thi_h;

				// merge the regions by the first_longest, second_longest and
				// third_longest.
				int thr_rb[] = new int[3], thr_re[] = new int[3];
				thr_rb[0] = f_l_b;
				thr_re[0] = f_l_e;
				thr_rb[1] = s_l_b;
				thr_re[1] = s_l_e;
				thr_rb[2] = t_l_b;
				thr_re[2] = t_l_e;
				int temp1 = 0, temp2 = 0;
				int r_all_length = 0;
				for (i = 0; i < 3; i++) {
					for (j = i; j < 3; j++) {
						if (thr_rb[j] < thr_rb[i]) {
							temp1 = thr_rb[i];
							temp2 = thr_re[i];
							thr_rb[i] = thr_rb[j];
							thr_re[i] = thr_re[j];
							thr_rb[j] = temp1;
							thr_re[j] = temp2;
						}
					}
				}
				int[] n_thr_rb = new int[3], n_thr_re = new int[3];
				int tm_b = 0, tm_e = 0;
				n_thr_rb[0] = thr_rb[0];
				n_thr_rb[1] = thr_rb[1];
				n_thr_rb[2] = thr_rb[2];
				// for the first_longest and second_longest
				if (thr_re[0] < thr_rb[1]) {
					n_thr_re[0] = thr_re[0];
					tm_b = thr_rb[1];
					tm_e = thr_re[1];
				} else {
					if (thr_rb[1] == 0)
						n_thr_re[0] = 0;
					else
						n_thr_re[0] = thr_rb[1] - 1;
					tm_b = thr_rb[1];
					if (thr_re[0] > thr_re[1])
						tm_e = thr_re[0];
					else
						tm_e = thr_re[1];
				}
				// for the preceding two segments and third_longest
				if (tm_e < thr_rb[2]) {
					n_thr_re[1] = tm_e;
					n_thr_re[2] = thr_re[2];
				} else {
					if (thr_rb[2] == 0)
						n_thr_re[1] = 0;
					else
						n_thr_re[1] = thr_rb[2] - 1;
					if (tm_e > thr_re[2])
						n_thr_re[2] = tm_e;
					else
						n_thr_re[2] = thr_re[2];
				}
				// calculate the length of all three regions predicted when
				// merging if two regions has a gap between them, they will not
				// count the beginning position
				if (n_thr_re[0] != 0 || n_thr_rb[0] != 0)
					r_all_length += n_thr_re[0] - n_thr_rb[0] + 1;
				for (i = 1; i < 3; i++) {
					if (n_thr_re[i] != 0 || n_thr_rb[i] != 0) {
						if (n_thr_rb[i] == n_thr_re[i - 1]
								&& n_thr_rb[i] != 0)
							r_all_length += n_thr_re[i] - n_thr_rb[i];
						else
							r_all_length += n_thr_re[i] - n_thr_rb[i] + 1;
					}
				}

				// merge region in region_find, all region should be used
				int size = r_region_find_begin.size();
				int[] new_rfb = new int[size], new_rfe = new int[size];
				new_rfb[0] = (Integer) r_region_find_begin.elementAt(0);
				tm_e = (Integer) r_region_find_end.elementAt(0);
				for (i = 1; i < r_region_find_begin.size(); i++) {
					new_rfb[i] = (Integer) r_region_find_begin.elementAt(i);
					tm_b = (Integer) r_region_find_begin.elementAt(i);
					if (tm_e < tm_b) {
						new_rfe[i - 1] = tm_e;
						tm_e = (Integer) r_region_find_end.elementAt(i);
					} else {
						if ((Integer) r_region_find_begin.elementAt(i) == 0)
							new_rfe[i - 1] = 0;
						else
							new_rfe[i - 1] = (Integer) r_region_find_begin.elementAt(i) - 1;
						if (tm_e > (Integer) r_region_find_end.elementAt(i))
							;
						else
							tm_e = (Integer) r_region_find_end.elementAt(i);
					}
				}
				new_rfe[i - 1] = tm_e;
				// Total reference length uses the same shared-endpoint rule as the detected total.
				int all_real_length = 0;
				all_real_length = all_real_length + (new_rfe[0] - new_rfb[0] + 1);
				for (i = 1; i < size; i++) {
					if (new_rfb[i] == new_rfe[i - 1])
						all_real_length = all_real_length
								+ (new_rfe[i] - new_rfb[i]);
					else
						all_real_length = all_real_length
								+ (new_rfe[i] - new_rfb[i] + 1);
				}

				// Overlap of a detected slot with a reference piece is min end - max begin + 1,
				// summed over pieces; empty slots are skipped. Example: detected [100, 299] and
				// reference [200, 399] overlap in 100 positions.
				for (i = 0; i < size; i++) {
					if (((new_rfe[i] >= f_l_b && f_l_e >= new_rfb[i])
							&& (f_l_b != 0 || f_l_e != 0))) {
						if (new_rfb[i] <= f_l_b)
							temp_b = f_l_b;
						else
							temp_b = new_rfb[i];
						if (new_rfe[i] <= f_l_e)
							temp_e = new_rfe[i];
						else
							temp_e = f_l_e;
						f_l_inter += (temp_e - temp_b + 1);
					}
					if (((new_rfe[i] >= s_l_b) && (s_l_e >= new_rfb[i]))
							&& (s_l_b != 0 || s_l_e != 0)) {
						if (new_rfb[i] <= s_l_b)
							temp_b = s_l_b;
						else
							temp_b = new_rfb[i];
						if (new_rfe[i] <= s_l_e)
							temp_e = new_rfe[i];
						else
							temp_e = s_l_e;
						s_l_inter += (temp_e - temp_b + 1);
					}
					if (((new_rfe[i] >= t_l_b) && (t_l_e >= new_rfb[i]))
							&& (t_l_b != 0 || t_l_e != 0)) {
						if (new_rfb[i] <= t_l_b)
							temp_b = t_l_b;
						else
							temp_b = new_rfb[i];
						if (new_rfe[i] <= t_l_e)
							temp_e = new_rfe[i];
						else
							temp_e = t_l_e;
						t_l_inter += (temp_e - temp_b + 1);
					}
					// test all intersections
					for (j = 0; j < 3; j++) {
						if (((n_thr_re[j] >= new_rfb[i]) && (new_rfe[i] >= n_thr_rb[j]))
								&& (n_thr_rb[j] != 0 || n_thr_re[j] != 0)) {
							inter_remark += (3 - j) + ",";
							if (n_thr_rb[j] <= new_rfb[i])
								temp_b = new_rfb[i];
							else
								temp_b = n_thr_rb[j];
							if (n_thr_re[j] <= new_rfe[i])
								temp_e = n_thr_re[j];
							else
								temp_e = new_rfe[i];
							all_inter += (temp_e - temp_b + 1);
						}
					}
				}

				// Precision divides overlap by detected length, recall by reference length.
				// Example: overlap 100, detected length 200 and reference length 200 give 0.5 and
				// 0.5. An empty slot has 0 overlap and 0 length, so 0.0 / 0 is NaN, fails the > 0
				// tests below and prints as "0.0".
				f_l_p = (double) f_l_inter / f_l_length;
				f_l_r = (double) f_l_inter / all_real_length;
				s_l_p = (double) s_l_inter / s_l_length;
				s_l_r = (double) s_l_inter / all_real_length;
				t_l_p = (double) t_l_inter / t_l_length;
				t_l_r = (double) t_l_inter / all_real_length;
				r_all_p = (double) all_inter / r_all_length;
				r_all_r = (double) all_inter / all_real_length;

				if (r_all_p + r_all_r > 0)
					f1 = 2 * (r_all_p * r_all_r) / (r_all_p + r_all_r);
				else
					f1 = 0;

				if (f_l_p > 0)
					fp_str = r_df.format(f_l_p);
				else
					fp_str = "0.0";
				if (f_l_r > 0)
					fr_str = r_df.format(f_l_r);
				else
					fr_str = "0.0";
				if (s_l_p > 0)
					sp_str = r_df.format(s_l_p);
				else
					sp_str = "0.0";
				if (s_l_r > 0)
					sr_str = r_df.format(s_l_r);
				else
					sr_str = "0.0";
				if (t_l_p > 0)
					tp_str = r_df.format(t_l_p);
				else
					tp_str = "0.0";
				if (t_l_r > 0)
					tr_str = r_df.format(t_l_r);
				else
					tr_str = "0.0";
				if (r_all_p > 0)
					ap_str = r_df.format(r_all_p);
				else
					ap_str = "0.0";
				if (r_all_r > 0)
					ar_str = r_df.format(r_all_r);
				else
					ar_str = "0.0";
				if (f1 > 0)
					f1_str = r_df.format(f1);
				else
					f1_str = "0.0";

			} else {
				// Without reference runs every score prints as "0.0" and the reference region list
				// stays empty.
				fp_str = "0.0";
				fr_str = "0.0";
				sp_str = "0.0";
				sr_str = "0.0";
				tp_str = "0.0";
				tr_str = "0.0";
				ap_str = "0.0";
				ar_str = "0.0";
			}

			PrintWriter outputStream2 = null;
			String file2 = "z-result-2.txt";
			int realregion_num = r_region_find_begin.size();
			try {
				outputStream2 = new PrintWriter(new FileOutputStream(file2));

				// The first line lists the reference regions; the result line then gives them
				// again, followed by the three detected regions with lengths and the combined
				// precision and recall.
				outputStream2.print("The real mutation regions are: ");
				for (i = 0; i < realregion_num; i++)
					outputStream2.print("[" + r_region_find_begin.elementAt(i)
							+ "," + r_region_find_end.elementAt(i) + "]" + "\t");
				outputStream2.println();
				outputStream2.println("The final results are:");

				for (i = 0; i < realregion_num; i++) {
					outputStream2.print("real_region-" + i + "\t");
				}
				outputStream2
						.println("first_longest\tlength\tsecond_longest\tlength\tthird_longest\tlength\tprecision\trecall");
				for (i = 0; i < realregion_num; i++) {
					outputStream2.print("[" + r_region_find_begin.elementAt(i)
							+ "," + r_region_find_end.elementAt(i) + "]" + "\t");
				}
				outputStream2.println("[" + f_l_b + "," + f_l_e + "]"
						+ "\t" + f_l_length + "\t" + "[" + s_l_b + ","
						+ s_l_e + "]" + "\t" + s_l_length + "\t"
						+ "[" + t_l_b + "," + t_l_e + "]" + "\t" + t_l_length
						+ "\t" + ap_str + "\t" + ar_str);
				outputStream2.println();
				Calendar cd4 = Calendar.getInstance();
				long time_end1 = cd4.getTimeInMillis();
				String time_end1_str = cd4.getTime().toString();
				DecimalFormat df2 = new DecimalFormat("0.00");
				// Elapsed time is measured from the same start as in the other branch, so it
				// covers both scans.
				double diffre = ((double) (time_end1 - time_begin)) / 1000;
				outputStream2.println("Time Start: " + time_begin_str
						+ ", Time End: " + time_end1_str);
				outputStream2.println("The used time is "+df2.format(diffre)+" seconds.");
				outputStream2.close();

				System.out.println();
				System.out.println();
				System.out.println("The real mutation regions are: ");
				for (i = 0; i < realregion_num; i++)
					System.out.print("[" + r_region_find_begin.elementAt(i)
							+ "," + r_region_find_end.elementAt(i) + "]" + "\t");
				System.out.println();
				System.out.println();
				System.out.println("The detected mutation regions are:");
				System.out.println("first_longest:\t[" + fir_longest_b + ","
						+ fir_longest_e + "]");
				System.out.println("second_longest:\t[" + sec_longest_b + ","
						+ sec_longest_e + "]");
				System.out.println("third_longest:\t[" + thi_longest_b + ","
						+ thi_longest_e + "]");
				System.out.println();
				System.out.println("precision: " + ap_str + ", recall: "
						+ ar_str);
				System.out.println();
				System.out.println();

			} catch (FileNotFoundException e) {
				System.out.println(e.getMessage());
			} catch (IOException e) {
				System.out.println(e.getMessage());
			}

		}

		// Printed whenever main reaches its end, including after a result file failed to open.
		System.out.println("the end of the program.");

	}
}
